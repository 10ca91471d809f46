/*
 * Inserts a bitmap into the device's MediaStore images with fileName as its title, then shows a
 * toast saying whether the insert returned a Uri.
 */
package com.evredex.zhirun.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

public class SaveBitmapToPhoto {
    /**
     * 把图片存入系统相册，并提示结果
     */
    public static void saveImageToGallery(Context context, Bitmap bmp, String fileName) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, fileName, null);
        Toast.makeText(context, uri != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
