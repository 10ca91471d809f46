/*
 * Encodes bytes as standard Base64 on one line, using the Android Base64 class.
 */
package com.evredex.zhirun.Http;

import android.util.Base64;

public class Base64Encoder {

    /**
     * 标准 Base64（带 = 填充，不换行）
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
