/*
 * Holds a list of MethListBO in typelist, a runzBackimgShow string, and two keyword arrays, one
 * for users and one for the system.
 */
package com.evredex.zhirun.model;

import java.util.ArrayList;
import java.util.List;

public class MethBO {
    /**
     * Starts empty, so getTypelist returns a list before any setter runs; setTypelist may replace
     * it with null.
     */
    List<MethListBO> typelist = new ArrayList<>();
    String runzBackimgShow;

    public String[] getUserKeywords() {
        return userKeywords;
    }

    public void setUserKeywords(String[] userKeywords) {
        this.userKeywords = userKeywords;
    }

    public String[] getSysKeywords() {
        return sysKeywords;
    }

    public void setSysKeywords(String[] sysKeywords) {
        this.sysKeywords = sysKeywords;
    }

    /**
     * The keyword arrays have no default, so both getters return null until set, and they return
     * the stored arrays themselves, so a caller's edits change this object.
     */
    String[] userKeywords;
    String[] sysKeywords;

    public String getRunzBackimgShow() {
        return runzBackimgShow;
    }

    public void setRunzBackimgShow(String runzBackimgShow) {
        this.runzBackimgShow = runzBackimgShow;
    }

    public List<MethListBO> getTypelist() {
        return typelist;
    }

    public void setTypelist(List<MethListBO> typelist) {
        this.typelist = typelist;
    }
}
