/*
 * Holds a single string, zxUrl, which stays null until setZxUrl is called.
 */
package com.evredex.zhirun.model;

public class ZJBO {

    String zxUrl;

    public String getZxUrl() {
        return zxUrl;
    }

    public void setZxUrl(String zxUrl) {
        this.zxUrl = zxUrl;
    }
}
