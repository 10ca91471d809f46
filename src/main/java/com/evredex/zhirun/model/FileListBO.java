/*
 * Serializable data holder for one file entry. It keeps ids that tie it to a topic, step, tool,
 * methodology and detail, and display values such as name, short name, cover, preview link, read
 * count and price. It also holds flags for selection, collect and download. Every field is a
 * String or a boolean, so the whole entry can be serialized as is; a new field of a
 * non-serializable type would break that. Fields are scattered, often next to their accessors, and
 * are package-private.
 */
package com.evredex.zhirun.model;

import java.io.Serializable;

public class FileListBO implements Serializable {


    /**
     * Every id is a String, so entries must be matched with equals rather than ==, and null ids
     * are allowed.
     */
    String id;
    String fileName;
    String fileType;
    String datafileId;
    String detailId;
    String toolId;

    public String getPdfUrlShow() {
        return pdfUrlShow;
    }

    public void setPdfUrlShow(String pdfUrlShow) {
        this.pdfUrlShow = pdfUrlShow;
    }

    String pdfUrlShow;//预览文件图片链接


    public String getToolId() {
        return toolId;
    }

    public void setToolId(String toolId) {
        this.toolId = toolId;
    }

    String methodologyId;

    public String getMethodologyId() {
        return methodologyId;
    }

    public void setMethodologyId(String methodologyId) {
        this.methodologyId = methodologyId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Starts false and changes only through setSelect or direct access from this package; nothing
     * else in the class reads it.
     */
    boolean select;

    /**
     * isVipFree is a String rather than a boolean, so its getter is getIsVipFree and callers must
     * compare its text.
     */
    String isVipFree;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsVipFree() {
        return isVipFree;
    }

    public void setIsVipFree(String isVipFree) {
        this.isVipFree = isVipFree;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getDatafileId() {
        return datafileId;
    }

    public void setDatafileId(String datafileId) {
        this.datafileId = datafileId;
    }

    /**
     * topicId, stepId and stepName hold the same kinds of values as FileZtStepBO's fields; nothing
     * here keeps them in step with any FileZtStepBO that lists this entry.
     */
    String topicId;
    String stepId;
    String stepName;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    String shortName;
    String coverShow;
    String fileUrl;
    /**
     * readCountXu and price are Strings, so any arithmetic needs a parse first, and
     * Integer.parseInt or Double.parseDouble would throw on null or non-numeric text.
     */
    String readCountXu;
    String price;
    String isSuggest;
    /**
     * Both flags default to false; their setters are setCollect and setDown, following the
     * JavaBeans pattern that drops the is prefix.
     */
    boolean isCollect;
    boolean isDown;


    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCoverShow() {
        return coverShow;
    }

    public void setCoverShow(String coverShow) {
        this.coverShow = coverShow;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getReadCountXu() {
        return readCountXu;
    }

    public void setReadCountXu(String readCountXu) {
        this.readCountXu = readCountXu;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsSuggest() {
        return isSuggest;
    }

    public void setIsSuggest(String isSuggest) {
        this.isSuggest = isSuggest;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }
}
