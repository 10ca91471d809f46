/*
 * Opens the long share image screen for a logged-in member, with an image served by the test
 * server. It checks the generated QR code bitmap and the loaded image, then the share button's
 * toast and chooser intent, then the save button's toast. Native graphics mode is set on the class
 * so real bitmaps are drawn.
 */
package com.evredex.zhirun.file;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.file.ShareImgActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The long share image with the member's invite QR code, shared through the UMeng stand-in or saved to the album. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareImgTest extends AppTest {

    @Test
    public void imageWithQrCodeIsSharedAndSaved() {
        login("13800000006");
        // The image URL swaps the /api suffix of the server base URL for a files path, so the
        // image comes from the same test server.
        ShareImgActivity a = start(ShareImgActivity.class, new Intent().putExtra("path", server.baseUrl().replace("/api", "/files/cover.png")));
        assertEquals("长图分享", text(a, R.id.tv_include_title));
        assertNotNull(((BitmapDrawable) ((ImageView) a.findViewById(R.id.qr_code)).getDrawable()).getBitmap());
        // The image loads asynchronously, so the test waits until the view holds a bitmap
        // drawable.
        waitFor(() -> ((ImageView) a.findViewById(R.id.show_img)).getDrawable() instanceof BitmapDrawable);

        click(a, R.id.share_wx);
        assertEquals("分享成功", toast());
        Intent chooser = nextStarted(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, whose MIME type must be an image type.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType().startsWith("image/"));

        click(a, R.id.share_xc);
        assertEquals("已保存到相册", toast());
    }
}
