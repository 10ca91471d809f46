/*
 * Carries one methodology record with its price, counts, type, cover and remark strings, plus a
 * list of KnowlidgeBO entries and a select flag. It is Serializable, so an instance can be written
 * out whole, which also requires each element in knowledgeLists to be serializable. Fields are
 * package-private, so classes in this package can read and write them without the accessors.
 */
package com.evredex.zhirun.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MethThemeBO implements Serializable {
    String methodologyId;
    String methodName;
    String price;
    int iconNumber;
    int totalKnowledgeCount;
    int totalKnowledgeBuy;
    String typeId;
    String typeName;
    String coverShow;
    String remark;

    /**
     * Starts as an empty ArrayList, so getKnowledgeLists returns a usable list before any setter
     * call; setKnowledgeLists replaces this reference, and passing null makes the getter return
     * null.
     */
    List<KnowlidgeBO> knowledgeLists = new ArrayList<>();

    /**
     * Returns the held list itself, so adding to or removing from the result changes this object's
     * contents.
     */
    public List<KnowlidgeBO> getKnowledgeLists() {
        return knowledgeLists;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTotalKnowledgeBuy() {
        return totalKnowledgeBuy;
    }

    public void setTotalKnowledgeBuy(int totalKnowledgeBuy) {
        this.totalKnowledgeBuy = totalKnowledgeBuy;
    }

    public int getTotalKnowledgeCount() {
        return totalKnowledgeCount;
    }

    public void setTotalKnowledgeCount(int totalKnowledgeCount) {
        this.totalKnowledgeCount = totalKnowledgeCount;
    }

    public void setKnowledgeLists(List<KnowlidgeBO> knowledgeLists) {
        this.knowledgeLists = knowledgeLists;
    }

    /**
     * Declared between the methods; defaults to false until setSelect is called.
     */
    boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getMethodologyId() {
        return methodologyId;
    }

    public void setMethodologyId(String methodologyId) {
        this.methodologyId = methodologyId;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCoverShow() {
        return coverShow;
    }

    public void setCoverShow(String coverShow) {
        this.coverShow = coverShow;
    }

    public int getIconNumber() {
        return iconNumber;
    }

    public void setIconNumber(int iconNumber) {
        this.iconNumber = iconNumber;
    }
}
