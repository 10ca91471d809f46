/*
 * Plain bean for the logged-in user's profile: token, name, avatar, mobile, VIP state and end day,
 * balance, two counts and an invite code. Every field is a String, so numeric and yes/no values
 * must be parsed by the caller.
 */
package com.evredex.zhirun.model;

public class UserBO {
    /**
     * FeioouService reads this through UserManager and sends it as the token parameter on each
     * request while a user is logged in.
     */
    private String token;
    private String memberName;
    private String memberAvator;
    private String memberMobile;
    /**
     * A String, not a boolean; callers decide how to read its text.
     */
    private String isVip;
    private String vipEndDay;
    /**
     * The balance is text and must be parsed before any arithmetic.
     */
    private String androidBalance;
    private String couponCount;
    /**
     * couponCount and cardCount are text counts, not ints.
     */
    private String cardCount;
    private String inviteCode;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberAvator() {
        return memberAvator;
    }

    public void setMemberAvator(String memberAvator) {
        this.memberAvator = memberAvator;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getVipEndDay() {
        return vipEndDay;
    }

    public void setVipEndDay(String vipEndDay) {
        this.vipEndDay = vipEndDay;
    }

    public String getAndroidBalance() {
        return androidBalance;
    }

    public void setAndroidBalance(String androidBalance) {
        this.androidBalance = androidBalance;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getCardCount() {
        return cardCount;
    }

    public void setCardCount(String cardCount) {
        this.cardCount = cardCount;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
