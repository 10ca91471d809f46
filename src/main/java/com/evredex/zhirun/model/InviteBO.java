/*
 * Plain bean with an invite name and a creation time.
 */
package com.evredex.zhirun.model;

public class InviteBO {
    private String inviteName;
    /**
     * Creation time is kept as text and is never parsed here.
     */
    private String createTime;

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
