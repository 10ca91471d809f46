/*
 * Plain bean for a coupon with id, name, type, an end day, two money fields, an exchange day, a
 * count and a select flag. Every value but the flag is kept as a String and nothing is validated.
 */
package com.evredex.zhirun.model;

public class CouponBO {
    private String id;
    private String couponName;
    /**
     * couponType is free text; the bean defines no allowed values.
     */
    private String couponType;
    private String endDay;
    private String ceilMoney;
    /**
     * ceilMoney and fullMoney are both text and must be parsed before comparing or using them in
     * any arithmetic.
     */
    private String fullMoney;
    private String exchangeDay;
    /**
     * count is a String, not an int, so it must be parsed before arithmetic.
     */
    private String count;
    /**
     * Boolean state held on the item, false by default.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public String getCeilMoney() {
        return ceilMoney;
    }

    public void setCeilMoney(String ceilMoney) {
        this.ceilMoney = ceilMoney;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    public String getExchangeDay() {
        return exchangeDay;
    }

    public void setExchangeDay(String exchangeDay) {
        this.exchangeDay = exchangeDay;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
