/*
 * Holds six settings strings: privacy, user, purchase and vip agreement texts, an about-us value
 * and outday, each with a getter and setter and null until set.
 */
package com.evredex.zhirun.model;

public class SetingBO {

    String privacy;
    String userAgreement;
    String buyAgreement;
    String vipAgreement;
    String aboutus;
    /**
     * Kept as a string rather than a number, so any day arithmetic has to parse it first, and a
     * null or non-numeric value is not rejected here.
     */
    String outday;


    public String getOutday() {
        return outday;
    }

    public void setOutday(String outday) {
        this.outday = outday;
    }

    public String getVipAgreement() {
        return vipAgreement;
    }

    public void setVipAgreement(String vipAgreement) {
        this.vipAgreement = vipAgreement;
    }

    public String getBuyAgreement() {
        return buyAgreement;
    }

    public void setBuyAgreement(String buyAgreement) {
        this.buyAgreement = buyAgreement;
    }

    public String getAboutus() {
        return aboutus;
    }

    public void setAboutus(String aboutus) {
        this.aboutus = aboutus;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }
}
