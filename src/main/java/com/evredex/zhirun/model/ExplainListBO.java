/*
 * Data holder for one explain entry: the matched string, its explanation text, ids for the object
 * and the explanation, a showType code and a same flag, each with a plain getter and setter.
 */
package com.evredex.zhirun.model;

public class ExplainListBO {
    String objectId;
    String matchString;
    String explainContent;
    String explainId;
    /**
     * showType is a String, so the codes listed beside it must be compared as text, for example
     * "5", not as the int 5.
     */
    String showType;//辨识类型 1 内容，2 分析,3 反思，4 100,5 tfield1,6 tfield2
    boolean same;

    public boolean isSame() {
        return same;
    }

    public void setSame(boolean same) {
        this.same = same;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getExplainId() {
        return explainId;
    }

    public void setExplainId(String explainId) {
        this.explainId = explainId;
    }

    public String getMatchString() {
        return matchString;
    }

    public void setMatchString(String matchString) {
        this.matchString = matchString;
    }

    public String getExplainContent() {
        return explainContent;
    }

    public void setExplainContent(String explainContent) {
        this.explainContent = explainContent;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }
}
