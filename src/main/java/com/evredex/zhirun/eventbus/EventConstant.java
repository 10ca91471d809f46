/*
 * Holds string keys for app events, each value equal to its constant's name, so a key can be
 * matched by its text as well as by reference.
 */
package com.evredex.zhirun.eventbus;

public class EventConstant {


    public static final String TAB_CJ = "TAB_CJ";
    public static final String CHANGE_LIST_MODE = "CHANGE_LIST_MODE";
    public static final String REFRESH_USER = "REFRESH_USER";



    public static final String SHARE= "SHARE";

    public static final String SELECT_ITEM_FILE = "SELECT_ITEM_FILE";

    public static final String PAY_SUCCESS = "PAY_SUCCESS";
    /**
     * Spelled PAY_FAILD in both name and value; senders and receivers must use this exact text.
     */
    public static final String PAY_FAILD = "PAY_FAILD";

    public static final String YHJ_LY = "YHJ_LY";
    public static final String YHJ_FILE = "YHJ_FILE";
    public static final String YHJ_ZT = "YHJ_ZT";

    public static final String SELECT_ITEM_CJ = "SELECT_ITEM_CJ";

    public static final String DOWNLOAD_FILE = "DOWNLOAD_FILE";
    public static final String SHARE_IMG= "SHARE_IMG";
    public static final String SEARCH= "SEARCH";
    public static final String PUSH_IMG= "PUSH_IMG";
    public static final String PUSH_IMG_ERROR= "PUSH_IMG_ERROR";
    public static final String FINISH_PAGE= "FINISH_PAGE";

}
