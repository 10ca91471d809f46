/*
 * Plain bean with an id, title, content and a select flag.
 */
package com.evredex.zhirun.model;

public class MessageBO {
    private String id;
    private String title;
    private String content;
    /**
     * Boolean state held on the item, false by default; setting it does not affect the other
     * fields.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
