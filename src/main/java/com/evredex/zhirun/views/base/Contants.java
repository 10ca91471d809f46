/*
 * Central constants: server base URLs, cache and search keys, and storage paths under the app's
 * private files directory, which are built when the class first loads and so need the application
 * context set first.
 */
package com.evredex.zhirun.views.base;

import com.evredex.zhirun.views.MyApplication;

import java.io.File;

public class Contants {
    /**
     * BASE_URL has no trailing slash while BASE_URL_SHARE ends with one, so paths are appended
     * differently to each.
     */
    public static final String BASE_URL = "https://service.example/api"; //正式
    public static final String BASE_URL_SHARE = "https://service.example/"; //正式

    public static final String BASE_FILE = "";

    public static String OSS_PREX = "";//这里是OSS的前缀
    //私有的见文件存储的路径。
    public static String INNER_PATH_FEIOOU = MyApplication.context.getFilesDir().getAbsolutePath()
            + File.separator + "zhirun";

    //存放所有Web缓存的文件路径。
    public static String PATH_WEB = MyApplication.context.getFilesDir().getAbsolutePath()
            + File.separator + "zhirun" + File.separator + "webs";

    //存放主应用的一些的文件路径。
    public static String PATH_OHTER = MyApplication.context.getFilesDir().getAbsolutePath()
            + File.separator + "zhirun" + File.separator + "others";

    public static boolean SKIP_ANIMA = false;

    /**
     * Each key's value equals its constant name, so keys stay distinct.
     */
    public static final String ACACHE_USERINFO = "ACACHE_USERINFO";
    public static final String ACACHE_CJ_LIST_MODE = "ACACHE_CJ_LIST_MODE";
    public static final String MAIN_SEARCH = "MAIN_SEARCH";
    public static final String KNOW_SEARCH = "KNOW_SEARCH";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//appID
}
