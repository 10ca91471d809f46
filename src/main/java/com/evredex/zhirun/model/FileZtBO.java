/*
 * Serializable holder for one topic: its id, name, cover strings, price, file count, VIP flag, and
 * collect and download flags. It also holds a list of FileZtStepBO steps, and each step holds
 * FileListBO entries. Serializing a topic therefore writes its steps and their files as one object
 * graph.
 */
package com.evredex.zhirun.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileZtBO implements Serializable {

    String topicId;
    String topicName;
    String cover;
    String coverShow;
    /**
     * price is a double here while FileListBO and KnowlidgeBO keep price as a String, so a value
     * moved between them needs converting.
     */
    double price;
    String isVipFree;
    /**
     * fileCount is a String that is not derived from stepList, so it can differ from the number of
     * files actually listed.
     */
    String fileCount;
    boolean isCollect;
    boolean isDown;
    /**
     * Starts empty; getStepList returns this live list, so adding to it changes the topic, and
     * setStepList may replace it with null.
     */
    List<FileZtStepBO> stepList = new ArrayList<>();

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public List<FileZtStepBO> getStepList() {
        return stepList;
    }

    public void setStepList(List<FileZtStepBO> stepList) {
        this.stepList = stepList;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getIsVipFree() {
        return isVipFree;
    }

    public void setIsVipFree(String isVipFree) {
        this.isVipFree = isVipFree;
    }

    public String getFileCount() {
        return fileCount;
    }

    public void setFileCount(String fileCount) {
        this.fileCount = fileCount;
    }

    public String getCoverShow() {
        return coverShow;
    }

    public void setCoverShow(String coverShow) {
        this.coverShow = coverShow;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }
}
