/*
 * Wraps a list of InviteBO; unlike the other list holders here, it starts null rather than empty.
 */
package com.evredex.zhirun.model;

import java.util.List;

public class InviteListBO {
    List<InviteBO> inviteList;

    public List<InviteBO> getInviteList() {
        return inviteList;
    }

    public void setInviteList(List<InviteBO> inviteList) {
        this.inviteList = inviteList;
    }
}
