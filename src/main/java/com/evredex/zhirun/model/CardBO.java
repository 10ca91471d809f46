/*
 * Plain bean for a card with two ids, a name, two cover fields, price, two day fields, a list of
 * CouponBO and an expand flag. Every value except the flag and the list is a String, and no setter
 * checks or converts anything.
 */
package com.evredex.zhirun.model;

import java.util.List;

public class CardBO {
    private String cardId;
    /**
     * cardId and memberCardId are separate fields; nothing here links or derives one from the
     * other.
     */
    private String memberCardId;
    private String cardName;
    private String cover;
    /**
     * cover and coverShow are both stored as given; neither is computed from the other.
     */
    private String coverShow;
    private String price;
    private String outDay;
    private String endDay;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<CouponBO> couponList;
    /**
     * Plain boolean state held on the item, false by default; no other field depends on it.
     */
    private boolean expand;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getMemberCardId() {
        return memberCardId;
    }

    public void setMemberCardId(String memberCardId) {
        this.memberCardId = memberCardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverShow() {
        return coverShow;
    }

    public void setCoverShow(String coverShow) {
        this.coverShow = coverShow;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOutDay() {
        return outDay;
    }

    public void setOutDay(String outDay) {
        this.outDay = outDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public List<CouponBO> getCouponList() {
        // Returns the stored list itself, so changes the caller makes show up in this card.
        return couponList;
    }

    public void setCouponList(List<CouponBO> couponList) {
        this.couponList = couponList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
