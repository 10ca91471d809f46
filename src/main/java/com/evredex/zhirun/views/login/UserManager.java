/*
 * Keeps the current user in a static field, filled lazily from JSON saved through SPUtil on first
 * read; setUser writes every change back there. isLogin(Context) checks login and opens the login
 * screen when there is none.
 */
package com.evredex.zhirun.views.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evredex.zhirun.model.UserBO;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.views.MyApplication;
import com.evredex.zhirun.views.base.Contants;

/**
 * 当前登录用户：内存中一份，并以 JSON 存在 SPUtil 的 ACACHE_USERINFO 下
 */
public class UserManager {

    private static UserBO user;
    /**
     * Separates "not read yet" from "read, no user", since user is null in both cases.
     */
    private static boolean loaded;

    public static UserBO getUser() {
        if (!loaded) {
            String json = SPUtil.get(MyApplication.context, Contants.ACACHE_USERINFO, "").toString();
            // An empty stored string means no user, and setUser(null) stores exactly that.
            user = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserBO.class);
            loaded = true;
        }
        return user;
    }

    public static void setUser(UserBO bo) {
        user = bo;
        loaded = true;
        SPUtil.put(MyApplication.context, Contants.ACACHE_USERINFO, bo == null ? "" : JSON.toJSONString(bo));
    }

    public static boolean isLogin() {
        // getUser runs first so that user is loaded before its token is read; a user with an empty
        // token counts as logged out.
        return getUser() != null && !TextUtils.isEmpty(user.getToken());
    }

    public static boolean isLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Returns false right after opening the login screen, so callers should stop the action
        // they were guarding.
        return false;
    }
}
