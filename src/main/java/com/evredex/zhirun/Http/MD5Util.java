/*
 * Computes a salted MD5 digest as lowercase hex, used for signing request parameters.
 */
package com.evredex.zhirun.Http;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * 小写十六进制的 MD5(data + key)
     */
    public static String getMD5WithSalt(String key, String data) {
        try {
            // The salt goes after the data, and text is taken as UTF-8 so non-ASCII input gives
            // the same digest on every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest((data + key).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff prints negative bytes as two digits, e.g. -1 becomes ff, so
                // the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
