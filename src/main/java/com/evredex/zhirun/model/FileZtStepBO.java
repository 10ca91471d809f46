/*
 * Serializable holder for one step of a topic: its ids, name, sort key and intro, plus the
 * FileListBO entries in that step.
 */
package com.evredex.zhirun.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileZtStepBO implements Serializable {

    String stepId;
    String topicId;
    String stepName;
    /**
     * stepSort is a String, so steps sorted on it compare as text unless it is parsed: "10" sorts
     * before "9".
     */
    String stepSort;
    String stepIntro;
    /**
     * Starts empty so getFileList returns a list before any setter runs; setFileList may replace
     * it with null, and the getter returns the live list, not a copy.
     */
    List<FileListBO> fileList = new ArrayList<>();

    public String getStepIntro() {
        return stepIntro;
    }

    public void setStepIntro(String stepIntro) {
        this.stepIntro = stepIntro;
    }

    public List<FileListBO> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileListBO> fileList) {
        this.fileList = fileList;
    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getStepSort() {
        return stepSort;
    }

    public void setStepSort(String stepSort) {
        this.stepSort = stepSort;
    }
}
