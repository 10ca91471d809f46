/*
 * Plain bean with id, type, name and one image field, all Strings.
 */
package com.evredex.zhirun.model;

public class TuijianBO {
    private String id;
    private String type;
    private String name;
    /**
     * The field is spelled bakcimgShow and its getter and setter follow that spelling, so any
     * mapping by name must use it.
     */
    private String bakcimgShow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBakcimgShow() {
        return bakcimgShow;
    }

    public void setBakcimgShow(String bakcimgShow) {
        this.bakcimgShow = bakcimgShow;
    }
}
