/*
 * Plain bean with an orderSn and a payInfo, both Strings.
 */
package com.evredex.zhirun.model;

public class PayBO {
    private String orderSn;
    private String payInfo;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
