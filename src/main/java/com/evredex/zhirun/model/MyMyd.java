/*
 * Holds display data for one entry: a color string, method and knowledge names and intro, an
 * overdue-day value kept as a string, an isGq flag, and the detail and methodology ids. Unlike
 * MethThemeBO it is not Serializable and has no list fields.
 */
package com.evredex.zhirun.model;

public class MyMyd {

    String color;
    String methodName;
    String knowledgeName;
    String knowledgeIntro;
    String overdueDay;
    /**
     * The field is named isGq and its accessors are isGq() and setGq(), so the getter's name
     * equals the field's name; the value defaults to false.
     */
    boolean isGq;

    String detailId;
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

    public String getOverdueDay() {
        return overdueDay;
    }

    public void setOverdueDay(String overdueDay) {
        this.overdueDay = overdueDay;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getKnowledgeIntro() {
        return knowledgeIntro;
    }

    public void setKnowledgeIntro(String knowledgeIntro) {
        this.knowledgeIntro = knowledgeIntro;
    }

    public boolean isGq() {
        return isGq;
    }

    public void setGq(boolean gq) {
        isGq = gq;
    }
}
