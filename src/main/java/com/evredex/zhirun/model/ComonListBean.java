/*
 * Plain bean with a questionId, a title and content, all Strings.
 */
package com.evredex.zhirun.model;

import java.io.Serializable;

/**
 * Serializable, so an instance can be written with Java serialization, e.g. into a Bundle; every
 * field is a String, which serializes too.
 */
public class ComonListBean implements Serializable {
    private String questionId;
    private String title;
    private String content;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
