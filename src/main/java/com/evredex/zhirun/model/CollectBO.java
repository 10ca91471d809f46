/*
 * Carries one collect flag, which stays false until setCollect is called.
 */
package com.evredex.zhirun.model;

public class CollectBO {

    boolean isCollect;

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }
}
