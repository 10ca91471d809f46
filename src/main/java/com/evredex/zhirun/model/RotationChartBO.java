/*
 * Describes one banner: a title, banner and jump image strings, a jump type, a placement string, a
 * jump url and the banner id. It is Serializable, and every field is a string left null until its
 * setter runs.
 */
package com.evredex.zhirun.model;

import java.io.Serializable;

public class RotationChartBO implements Serializable {

    String title;
    String bannerImgShow;
    String jumpImgShow;
    /**
     * Jump type is stored as a free string; nothing here restricts it to a set of values or checks
     * it against jumpUrl.
     */
    String jumpType;
    String thePlace;
    String jumpUrl;
    String bannerId;

    public String getJumpImgShow() {
        return jumpImgShow;
    }

    public void setJumpImgShow(String jumpImgShow) {
        this.jumpImgShow = jumpImgShow;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBannerImgShow() {
        return bannerImgShow;
    }

    public void setBannerImgShow(String bannerImgShow) {
        this.bannerImgShow = bannerImgShow;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getThePlace() {
        return thePlace;
    }

    public void setThePlace(String thePlace) {
        this.thePlace = thePlace;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }
}
