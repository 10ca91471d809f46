/*
 * Plain bean with one String field, showUrl.
 */
package com.evredex.zhirun.model;

public class UploadWebFile {
    private String showUrl;

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }
}
