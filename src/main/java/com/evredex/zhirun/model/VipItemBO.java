/*
 * Plain bean for a VIP option with an id, name, prices, an is_act flag, a discount rate and a
 * select flag. The field types are mixed: is_act is an int and act_price a double, while price,
 * originPrice and discountRate are Strings.
 */
package com.evredex.zhirun.model;

public class VipItemBO {
    private String vipId;
    private String name;
    private String price;
    /**
     * An int, 0 until set; the bean gives its values no meaning.
     */
    private int is_act;
    /**
     * A double while the other prices are Strings, so comparing them means parsing one side.
     */
    private double act_price;
    private String originPrice;
    /**
     * Text; parse it before using it in arithmetic.
     */
    private String discountRate;
    /**
     * false by default.
     */
    private boolean select;

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_act() {
        return is_act;
    }

    public void setIs_act(int is_act) {
        this.is_act = is_act;
    }

    public double getAct_price() {
        return act_price;
    }

    public void setAct_price(double act_price) {
        this.act_price = act_price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
