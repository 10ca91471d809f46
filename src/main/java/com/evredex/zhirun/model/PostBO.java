/*
 * Holds one post entry: an id, an image url, a post_ur string and three boolean flags, post,
 * post_sucess and select, all false until their setters run.
 */
package com.evredex.zhirun.model;

public class PostBO {
    String id;
    String img_url;
    String post_ur;

    boolean post;
    boolean post_sucess;

    public boolean isPost() {
        return post;
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public boolean isPost_sucess() {
        return post_sucess;
    }

    public void setPost_sucess(boolean post_sucess) {
        this.post_sucess = post_sucess;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getPost_ur() {
        return post_ur;
    }

    public void setPost_ur(String post_ur) {
        this.post_ur = post_ur;
    }

    /**
     * Declared after the methods that use it; Java fields are visible throughout the class
     * regardless of order, and this one defaults to false.
     */
    boolean select;
}
