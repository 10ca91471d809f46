/*
 * Plain bean pairing a typeId with a typeName, both Strings.
 */
package com.evredex.zhirun.model;

public class FileGsClass {
    private String typeId;
    private String typeName;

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
}
