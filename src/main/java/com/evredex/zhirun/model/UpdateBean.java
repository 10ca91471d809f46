/*
 * Plain bean for version information: versionNum, content, is_force and url, all Strings.
 */
package com.evredex.zhirun.model;

public class UpdateBean {
    private String versionNum;
    private String content;
    /**
     * is_force is a String, not a boolean, so callers compare its text.
     */
    private String is_force;
    private String url;

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The accessor is named getIs_force, so bean tools see the property as is_force.
     */
    public String getIs_force() {
        return is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
