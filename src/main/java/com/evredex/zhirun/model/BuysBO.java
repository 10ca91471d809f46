/*
 * Plain bean for one purchase record: the object's id and name, the price paid, the creation time
 * and the payment type, all kept as Strings.
 */
package com.evredex.zhirun.model;

public class BuysBO {
    private String objectId;
    private String objectName;
    /**
     * The price is text, not a number; parse it before comparing or summing.
     */
    private String payPrice;
    private String createTime;
    /**
     * payType is a free String; the bean checks it against no set of allowed values.
     */
    private String payType;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
