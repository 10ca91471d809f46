/*
 * Plain bean for a recharge option: its id, price and a select flag.
 */
package com.evredex.zhirun.model;

public class RechargeBO {
    private String rechargeId;
    /**
     * The price is text and must be parsed before any arithmetic.
     */
    private String price;
    /**
     * false by default.
     */
    private boolean select;

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
