/*
 * Shortens a server timestamp string to its date part.
 */
package com.evredex.zhirun.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppUtil {
    /**
     * 服务器时间"yyyy-MM-dd HH:mm:ss"只显示日期"yyyy-MM-dd"；其他格式原样返回
     */
    public static String TimeShow(String time) {
        try {
            // parse reads from the start of the string and ignores any text after the seconds.
            // Text that does not begin with the full pattern comes back unchanged.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
