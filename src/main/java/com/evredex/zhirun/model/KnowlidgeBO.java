/*
 * Serializable data holder for one knowledge item. It keeps names, ids, price and cover, purchase
 * state and counts, and day figures. It also holds four main text bodies with short and alias
 * versions, two numbered title and content pairs, and a list of FileListBO tool entries. There is
 * no logic: every getter returns its field unchanged and every setter overwrites it. Consistency
 * between related fields, such as toolCount and the size of toolLists, is left to whoever fills
 * the object. Fields are package-private and scattered, often after their accessors.
 */
package com.evredex.zhirun.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KnowlidgeBO implements Serializable {
    /**
     * iconNumber is a String, so any use as a number or index needs a parse first.
     */
    String iconNumber;
    String methodologyName;
    /**
     * title5/content5 and title6/content6 form two separate title and body pairs; nothing links
     * them to each other or to the other text fields.
     */
    String title5;
    String title6;
    String content5;
    String content6;

    public String getIconNumber() {
        return iconNumber;
    }

    public void setIconNumber(String iconNumber) {
        this.iconNumber = iconNumber;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    String typeName;

    public String getMethodologyName() {
        return methodologyName;
    }

    public void setMethodologyName(String methodologyName) {
        this.methodologyName = methodologyName;
    }

    public String getTitle5() {
        return title5;
    }

    public void setTitle5(String title5) {
        this.title5 = title5;
    }

    public String getTitle6() {
        return title6;
    }

    public void setTitle6(String title6) {
        this.title6 = title6;
    }

    public String getContent5() {
        return content5;
    }

    public void setContent5(String content5) {
        this.content5 = content5;
    }

    public String getContent6() {
        return content6;
    }

    public void setContent6(String content6) {
        this.content6 = content6;
    }

    String outDay;//距离课程到期天数

    public String getPerPrice() {
        return perPrice;
    }

    public void setPerPrice(String perPrice) {
        this.perPrice = perPrice;
    }

    /**
     * perPrice, like price, is a String, so comparing or summing prices needs parsing first.
     */
    String perPrice;

    public String getOverdueDay() {
        return overdueDay;
    }

    public void setOverdueDay(String overdueDay) {
        this.overdueDay = overdueDay;
    }

    /**
     * overdueDay sits beside outDay; both are Strings, and nothing here relates one to the other
     * or checks that they are non-negative.
     */
    String overdueDay;

    public String getKnowledgeTfield() {
        return knowledgeTfield;
    }

    public void setKnowledgeTfield(String knowledgeTfield) {
        this.knowledgeTfield = knowledgeTfield;
    }

    //知维玄独特字段
    String knowledgeTfield;

    public String getIntroShort() {
        return introShort;
    }

    public void setIntroShort(String introShort) {
        this.introShort = introShort;
    }

    public String getTfieldShort() {
        return tfieldShort;
    }

    public void setTfieldShort(String tfieldShort) {
        this.tfieldShort = tfieldShort;
    }

    public String getIntroAlias() {
        return introAlias;
    }

    public void setIntroAlias(String introAlias) {
        this.introAlias = introAlias;
    }

    public String getMethodAlias() {
        return methodAlias;
    }

    public void setMethodAlias(String methodAlias) {
        this.methodAlias = methodAlias;
    }

    public String getModelAlias() {
        return modelAlias;
    }

    public void setModelAlias(String modelAlias) {
        this.modelAlias = modelAlias;
    }

    public String getTempAlias() {
        return tempAlias;
    }

    public void setTempAlias(String tempAlias) {
        this.tempAlias = tempAlias;
    }

    public String getTfieldAlias() {
        return tfieldAlias;
    }

    public void setTfieldAlias(String tfieldAlias) {
        this.tfieldAlias = tfieldAlias;
    }

    /**
     * Each *Short and *Alias string is stored apart from the body it relates to; nothing here
     * derives or truncates them, so each must be set on its own.
     */
    String introShort;
    String tfieldShort;
    String introAlias;
    /**
     * Several fields share one declaration here and again at methodShort, modelShort and
     * tempShort; each still has its own getter and setter.
     */
    String methodAlias, modelAlias, tempAlias, tfieldAlias;

    public String getToolShort() {
        return toolShort;
    }

    public void setToolShort(String toolShort) {
        this.toolShort = toolShort;
    }

    String toolShort;
    int totalKnowledgeCount;//知维数

    public int getTotalKnowledgeCount() {
        return totalKnowledgeCount;
    }

    public void setTotalKnowledgeCount(int totalKnowledgeCount) {
        this.totalKnowledgeCount = totalKnowledgeCount;
    }

    public String getMethodShort() {
        return methodShort;
    }

    public void setMethodShort(String methodShort) {
        this.methodShort = methodShort;
    }

    public String getModelShort() {
        return modelShort;
    }

    public void setModelShort(String modelShort) {
        this.modelShort = modelShort;
    }

    public String getTempShort() {
        return tempShort;
    }

    public void setTempShort(String tempShort) {
        this.tempShort = tempShort;
    }

    String methodShort, modelShort, tempShort;
    /**
     * totalKnowledgeCount and totalKnowledgeBuy are ints that default to 0, unlike toolCount,
     * which is a String; nothing keeps totalKnowledgeBuy at or below totalKnowledgeCount.
     */
    int totalKnowledgeBuy;

    public int getTotalKnowledgeBuy() {
        return totalKnowledgeBuy;
    }

    public void setTotalKnowledgeBuy(int totalKnowledgeBuy) {
        this.totalKnowledgeBuy = totalKnowledgeBuy;
    }

    /**
     * Starts empty, so getToolLists returns a list unless setToolLists has passed null; the getter
     * hands out the live list, so edits through it change this object.
     */
    List<FileListBO> toolLists = new ArrayList<>();

    public List<FileListBO> getToolLists() {
        return toolLists;
    }

    public void setToolLists(List<FileListBO> toolLists) {
        this.toolLists = toolLists;
    }

    public String getKnowledgeIntro() {
        return knowledgeIntro;
    }

    public void setKnowledgeIntro(String knowledgeIntro) {
        this.knowledgeIntro = knowledgeIntro;
    }

    public String getKnowledgeMethod() {
        return knowledgeMethod;
    }

    public void setKnowledgeMethod(String knowledgeMethod) {
        this.knowledgeMethod = knowledgeMethod;
    }

    public String getKnowledgeModel() {
        return knowledgeModel;
    }

    public void setKnowledgeModel(String knowledgeModel) {
        this.knowledgeModel = knowledgeModel;
    }

    public String getKnowledgeTemp() {
        return knowledgeTemp;
    }

    public void setKnowledgeTemp(String knowledgeTemp) {
        this.knowledgeTemp = knowledgeTemp;
    }

    /**
     * Returns the stored String as is; it is not computed from toolLists, so it can differ from
     * toolLists.size().
     */
    public String getToolCount() {
        return toolCount;
    }

    public void setToolCount(String toolCount) {
        this.toolCount = toolCount;
    }

    String knowledgeIntro;//知维意
    String knowledgeMethod;//知维方
    String knowledgeModel;//知维模
    String knowledgeTemp;//知维样

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getMethodologyId() {
        return methodologyId;
    }

    public void setMethodologyId(String methodologyId) {
        this.methodologyId = methodologyId;
    }

    String detailId;
    String methodologyId;
    String knowledgeName;
    String toolCount;//施工具数量
    String price;
    String coverShow;
    /**
     * Defaults to false; its accessors are isBuy and setBuy, following the JavaBeans boolean
     * naming.
     */
    boolean isBuy;

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoverShow() {
        return coverShow;
    }

    public void setCoverShow(String coverShow) {
        this.coverShow = coverShow;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public String getOutDay() {
        return outDay;
    }

    public void setOutDay(String outDay) {
        this.outDay = outDay;
    }
}
