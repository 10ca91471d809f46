/*
 * Plain bean with content, creation time and money, each a String with a getter and setter.
 */
package com.evredex.zhirun.model;

public class BanlanceReduceBO {
    private String content;
    private String createTime;
    /**
     * Money is kept as text and is null until set, so it must be parsed before any arithmetic.
     */
    private String money;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
