/*
 * Builds files under the Contants.PATH_OHTER directory and takes file names out of paths.
 */
package com.evredex.zhirun.utils;

import com.evredex.zhirun.views.base.Contants;

import java.io.File;

public class FileUtil {
    /**
     * Contants.PATH_OHTER下的文件，目录不存在时先创建
     */
    public static File getOtherFile(String name) {
        File dir = new File(Contants.PATH_OHTER);
        dir.mkdirs();
        return new File(dir, name);
    }

    public static String getFileName(String path) {
        // e.g. "/a/b/c.pdf" gives "c.pdf"; a path without a separator comes back whole, since
        // lastIndexOf returns -1.
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }
}
