/*
 * Turns a picked Uri into a local file path. A file Uri gives its path directly. Any other Uri is
 * copied into the app cache directory under its display name, and that copy's path is returned.
 */
package com.evredex.zhirun.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {
    /**
     * file://直接取路径；content://(相册等)的内容复制到缓存目录后返回该文件路径，失败返回null
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // "pick" is used when the provider gives no display name.
        String name = "pick";
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        // A file of the same name already in the cache directory is overwritten by the copy.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            // FileNotFoundException is an IOException, so a Uri that cannot be opened also returns
            // null.
            return null;
        }
        return file.getAbsolutePath();
    }
}
