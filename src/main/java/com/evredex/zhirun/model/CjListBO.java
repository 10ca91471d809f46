/*
 * Plain bean for one list entry: an id, senceId, title, short name, two cover fields and a select
 * flag.
 */
package com.evredex.zhirun.model;

public class CjListBO {
    private String id;
    /**
     * senceId is a separate String from id; the bean keeps no link between them.
     */
    private String senceId;
    private String title;
    private String shortName;
    private String cover;
    /**
     * coverShow and cover are stored independently, each exactly as set.
     */
    private String coverShow;
    /**
     * Boolean state kept on the item, false by default and never set by the other setters.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenceId() {
        return senceId;
    }

    public void setSenceId(String senceId) {
        this.senceId = senceId;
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

    public String getCoverShow() {
        return coverShow;
    }

    public void setCoverShow(String coverShow) {
        this.coverShow = coverShow;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
