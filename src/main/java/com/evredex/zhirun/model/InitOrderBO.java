/*
 * Serializable holder for order figures: the object name and cover, a count, and five price
 * amounts (total, coupon, VIP, pay and total discount), each with a plain getter and setter.
 */
package com.evredex.zhirun.model;

import java.io.Serializable;

public class InitOrderBO implements Serializable {

    String objectName;
    String objectCover;
    /**
     * count is a String as well, so nothing here bounds it or checks it for zero.
     */
    String count;
    /**
     * Every amount is a String, so this class neither computes payPrice from the others nor checks
     * that they agree; any arithmetic must parse them first, and null or non-numeric text fails at
     * that parse.
     */
    String totalPrice;
    String couponPrice;
    String vipPrice;
    String payPrice;
    String totalDiscountPrice;

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectCover() {
        return objectCover;
    }

    public void setObjectCover(String objectCover) {
        this.objectCover = objectCover;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public void setTotalDiscountPrice(String totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }
}
