/*
 * Plain bean for a type entry: typeId, typeName, three image fields and a color, all Strings.
 */
package com.evredex.zhirun.model;

public class MethListBO {
    private String typeId;
    private String typeName;
    private String coverShow;
    /**
     * backimgShow and dataimgShow are separate image fields, both stored exactly as set.
     */
    private String backimgShow;
    private String dataimgShow;
    /**
     * The color is kept as text; any conversion to a color value happens outside this class.
     */
    private String color;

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
        // Plain getter; the value is null until set.
        return coverShow;
    }

    public void setCoverShow(String coverShow) {
        this.coverShow = coverShow;
    }

    public String getBackimgShow() {
        return backimgShow;
    }

    public void setBackimgShow(String backimgShow) {
        this.backimgShow = backimgShow;
    }

    public String getDataimgShow() {
        return dataimgShow;
    }

    public void setDataimgShow(String dataimgShow) {
        this.dataimgShow = dataimgShow;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
