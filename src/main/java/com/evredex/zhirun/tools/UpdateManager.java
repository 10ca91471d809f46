/*
 * Decides whether the server reports a newer app version than the installed versionName. It
 * compares the two strings one dot-separated number at a time.
 */
package com.evredex.zhirun.tools;

import android.content.Context;

import com.evredex.zhirun.model.UpdateBean;

/**
 * 比较服务器上的版本号和本应用的versionName
 */
public class UpdateManager {
    private Context context;
    private UpdateBean bean;

    private UpdateManager(Context context, UpdateBean bean) {
        this.context = context;
        this.bean = bean;
    }

    public static UpdateManager getInstance(Context context, UpdateBean bean) {
        return new UpdateManager(context, bean);
    }

    /**
     * 按点分的各段数字比较，缺少的段按0算，例如1.0.10比1.0.9新
     */
    public boolean hasNewVersion() {
        // e.g. server "1.2" against local "1.2.0" compares 1 with 1, 2 with 2 and 0 with 0, then
        // returns false. A segment that is not a plain integer, such as an empty local name, makes
        // parseInt throw NumberFormatException.
        String[] server = bean.getVersionNum().trim().split("\\.");
        String[] local = VersionUtil.getVersionName(context).split("\\.");
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? Integer.parseInt(server[i]) : 0;
            int l = i < local.length ? Integer.parseInt(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }
}
