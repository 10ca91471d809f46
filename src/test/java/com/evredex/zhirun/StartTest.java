/*
 * Starts MainActivity against the test server. Checks that MainFragment fills main_content and
 * that the tab labels are on screen. Prints every shown non-empty text and draws the decor view
 * into a bitmap that is saved as a PNG.
 */
package com.evredex.zhirun;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.main.fragment.MainFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The start: MainActivity with its four tabs on the home tab, fed by the backend stand-in. Prints the texts the
 * screen shows and saves a picture of it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void startsOnTheHomeTab() throws Exception {
        MainActivity activity = start(MainActivity.class);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_content) instanceof MainFragment);
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(texts);
        assertTrue(texts.toString().contains("首页") && texts.toString().contains("我的"));
        // Setup has already laid out the decor view, so the bitmap gets the real screen size. The
        // NATIVE graphics mode makes draw render actual pixels.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so a target folder must exist
        // there or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void collect(View view, StringBuilder texts) {
        // Returning at a hidden view skips its whole subtree; isShown also fails when any ancestor
        // is hidden.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
