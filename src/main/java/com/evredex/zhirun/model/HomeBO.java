/*
 * Groups three values: a list of RotationChartBO in bannerList, one CjListBO in nowSence, and an
 * int unread count.
 */
package com.evredex.zhirun.model;

import java.util.ArrayList;
import java.util.List;

public class HomeBO {

    List<RotationChartBO> bannerList = new ArrayList<>();
    /**
     * nowSence has no default, so it is null until set; unReadCount defaults to 0.
     */
    CjListBO nowSence;
    int unReadCount;

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public CjListBO getNowSence() {
        return nowSence;
    }

    public void setNowSence(CjListBO nowSence) {
        this.nowSence = nowSence;
    }

    public List<RotationChartBO> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<RotationChartBO> bannerList) {
        this.bannerList = bannerList;
    }
}
