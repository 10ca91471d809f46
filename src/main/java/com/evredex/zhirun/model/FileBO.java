/*
 * Plain bean holding a suffix map, two lists of FileGsClass, two URL fields, a file name, an id, a
 * type and two flags. Collections are stored and returned by reference, and every scalar except
 * the flags is a String.
 */
package com.evredex.zhirun.model;

import java.util.List;
import java.util.Map;

public class FileBO {
    /**
     * Despite its name this is a Map from String to String, not a list.
     */
    private Map<String, String> suffixList;
    private List<FileGsClass> typeList;
    /**
     * typeList and topicList share the FileGsClass element type but are independent lists.
     */
    private List<FileGsClass> topicList;
    private String tempUrl;
    /**
     * tempUrl and downUrl are stored independently; nothing here derives one from the other.
     */
    private String downUrl;
    private String fileName;
    private String datafileId;
    private String type;
    private boolean tool;
    /**
     * tool and select are plain booleans, false until set.
     */
    private boolean select;

    public Map<String, String> getSuffixList() {
        // Returns the stored map itself, so changes the caller makes are visible through this
        // bean.
        return suffixList;
    }

    public void setSuffixList(Map<String, String> suffixList) {
        this.suffixList = suffixList;
    }

    public List<FileGsClass> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<FileGsClass> typeList) {
        this.typeList = typeList;
    }

    public List<FileGsClass> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<FileGsClass> topicList) {
        this.topicList = topicList;
    }

    public String getTempUrl() {
        return tempUrl;
    }

    public void setTempUrl(String tempUrl) {
        this.tempUrl = tempUrl;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDatafileId() {
        return datafileId;
    }

    public void setDatafileId(String datafileId) {
        this.datafileId = datafileId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isTool() {
        return tool;
    }

    public void setTool(boolean tool) {
        this.tool = tool;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
