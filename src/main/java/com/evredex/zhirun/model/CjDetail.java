/*
 * Plain data holder for one detail record with no logic of its own. It keeps a title, cover and
 * type name, and several text bodies (content, analysis, reflection, tfield1, tfield2), each with
 * its own alias and mark string. It also has collect and down flags and a list of ExplainListBO
 * entries. Every getter returns its field unchanged and every setter overwrites it. The fields are
 * package-private, so classes in the same package can also reach them directly.
 */
package com.evredex.zhirun.model;

import java.util.ArrayList;
import java.util.List;

public class CjDetail {
    /**
     * Starts as an empty list so getExplain_list returns a usable list on a fresh object;
     * setExplain_list swaps in whatever reference it gets, including null.
     */
    List<ExplainListBO> explain_list = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<ExplainListBO> getExplain_list() {
        return explain_list;
    }

    public void setExplain_list(List<ExplainListBO> explain_list) {
        this.explain_list = explain_list;
    }

    String title;
    String shortName;
    String cover;
    String typeName;
    /**
     * senceId is a String, so any numeric id is kept as text and must be compared with equals.
     */
    String senceId;
    /**
     * Each *Alias string sits beside a body field of the same stem; nothing in this class links an
     * alias to its body, so callers set each one separately.
     */
    String contentAlias;
    String analysisAlias;
    String reflectionAlias;
    String tfield1Alias;
    String tfield2Alias;

    /**
     * Each text field has a separate *Mark string; the two are stored independently and nothing
     * here checks that a mark fits its text.
     */
    String tfield1;
    String tfield1Mark;
    String tfield2;
    String tfield2Mark;

    String contentMark;//解释内容标注
    String analysisMark;
    String reflectionMark;

    String content;
    String analysis;
    String reflection;
    /**
     * labelNames is one String, not a list, so any splitting into separate labels happens outside
     * this class.
     */
    String labelNames;
    /**
     * A primitive, so it reads false until setCollect is called; the setter drops the is prefix,
     * following the JavaBeans boolean convention that pairs setCollect with isCollect().
     */
    boolean isCollect;

    public String getSenceId() {
        return senceId;
    }

    public void setSenceId(String senceId) {
        this.senceId = senceId;
    }

    public String getContentAlias() {
        return contentAlias;
    }

    public void setContentAlias(String contentAlias) {
        this.contentAlias = contentAlias;
    }

    public String getAnalysisAlias() {
        return analysisAlias;
    }

    public void setAnalysisAlias(String analysisAlias) {
        this.analysisAlias = analysisAlias;
    }

    public String getReflectionAlias() {
        return reflectionAlias;
    }

    public void setReflectionAlias(String reflectionAlias) {
        this.reflectionAlias = reflectionAlias;
    }

    public String getTfield1Alias() {
        return tfield1Alias;
    }

    public void setTfield1Alias(String tfield1Alias) {
        this.tfield1Alias = tfield1Alias;
    }

    public String getTfield2Alias() {
        return tfield2Alias;
    }

    public void setTfield2Alias(String tfield2Alias) {
        this.tfield2Alias = tfield2Alias;
    }

    public String getTfield1() {
        return tfield1;
    }

    public void setTfield1(String tfield1) {
        this.tfield1 = tfield1;
    }

    public String getTfield1Mark() {
        return tfield1Mark;
    }

    public void setTfield1Mark(String tfield1Mark) {
        this.tfield1Mark = tfield1Mark;
    }

    public String getTfield2() {
        return tfield2;
    }

    public void setTfield2(String tfield2) {
        this.tfield2 = tfield2;
    }

    public String getTfield2Mark() {
        return tfield2Mark;
    }

    public void setTfield2Mark(String tfield2Mark) {
        this.tfield2Mark = tfield2Mark;
    }

    public String getContentMark() {
        return contentMark;
    }

    public void setContentMark(String contentMark) {
        this.contentMark = contentMark;
    }

    public String getAnalysisMark() {
        return analysisMark;
    }

    public void setAnalysisMark(String analysisMark) {
        this.analysisMark = analysisMark;
    }

    public String getReflectionMark() {
        return reflectionMark;
    }

    public void setReflectionMark(String reflectionMark) {
        this.reflectionMark = reflectionMark;
    }

    /**
     * Declared apart from the other fields but handled the same way and defaults to false; a field
     * and a method can both be named isDown because Java keeps them in separate namespaces.
     */
    boolean isDown;

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getReflection() {
        return reflection;
    }

    public void setReflection(String reflection) {
        this.reflection = reflection;
    }

    public String getLabelNames() {
        return labelNames;
    }

    public void setLabelNames(String labelNames) {
        this.labelNames = labelNames;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }
}
