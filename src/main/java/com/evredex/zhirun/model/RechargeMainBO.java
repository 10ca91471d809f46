/*
 * Pairs a balance string with a list of RechargeBO entries; unlike MethThemeBO's list,
 * rechargeList stays null until setRechargeList is called.
 */
package com.evredex.zhirun.model;

import java.util.List;

public class RechargeMainBO {

    String androidBalnce;
    List<RechargeBO> rechargeList;

    public String getAndroidBalnce() {
        return androidBalnce;
    }

    public void setAndroidBalnce(String androidBalnce) {
        this.androidBalnce = androidBalnce;
    }

    public List<RechargeBO> getRechargeList() {
        return rechargeList;
    }

    public void setRechargeList(List<RechargeBO> rechargeList) {
        this.rechargeList = rechargeList;
    }
}
