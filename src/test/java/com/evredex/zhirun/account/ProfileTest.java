/*
 * Covers the personal screen: the shown name and mobile, a new avatar taken from the gallery or
 * from a preset, and renaming through SetNameActivity. Each avatar test opens the popup from
 * personal_head and taps its buttons. It then checks both the server's member record and the user
 * cached by UserManager, so the two must agree after every save.
 */
package com.evredex.zhirun.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.mine.PersonalActivity;
import com.evredex.zhirun.views.mine.SetNameActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen, the avatar from the gallery or a preset, the nickname. */
public class ProfileTest extends AppTest {

    /**
     * Clicks a view returned by popup, unlike click, which looks up an id, and then lets the
     * click's work settle.
     */
    private void tap(View v) {
        v.performClick();
        settle();
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndSaved() throws Exception {
        login("13800000021");
        PersonalActivity a = start(PersonalActivity.class);
        assertEquals("用户0021", text(a, R.id.personal_name));
        assertEquals("13800000021", text(a, R.id.app_num));
        click(a, R.id.personal_head);
        tap(popup(R.id.input_img));
        // The gallery choice starts an ACTION_PICK for a result, which the test answers below with
        // a file URI.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file is written into the cache dir so that the returned URI resolves to real
        // bytes.
        File photo = new File(a.getCacheDir(), "me.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // receiveResult hands RESULT_OK and the file URI back to the activity, as a picker would.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        tap(popup(R.id.comfirm));
        String url = member().getString("memberAvator");
        // The saved avatar must be a numbered up*.png upload served under /files on the local test
        // server.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/files/up\\d+\\.png"));
        assertEquals(url, UserManager.getUser().getMemberAvator());
    }

    @Test
    public void presetAvatar() {
        login("13800000022");
        PersonalActivity a = start(PersonalActivity.class);
        click(a, R.id.personal_head);
        tap(popup(R.id.get_head));
        tap(popup(R.id.comfirm));
        String url = member().getString("memberAvator");
        // A preset avatar is a numbered jpg under the avatar host's avator path.
        assertTrue(url, url.matches("http://avatars\\.example/avator/\\d+\\.jpg"));
        assertEquals(url, UserManager.getUser().getMemberAvator());

        // Second round: choosing a preset and cancelling, then confirming without a new choice,
        // must keep the first preset both on the server and in UserManager.
        click(a, R.id.personal_head);
        tap(popup(R.id.get_head));
        tap(popup(R.id.cancle));
        click(a, R.id.personal_head);
        tap(popup(R.id.comfirm));
        assertEquals("a preset left by cancel is not saved", url, member().getString("memberAvator"));
        assertEquals(url, UserManager.getUser().getMemberAvator());
    }

    @Test
    public void nickname() {
        login("13800000023");
        PersonalActivity personal = start(PersonalActivity.class);
        click(personal, R.id.personal_name_ly);
        Intent intent = started(personal, SetNameActivity.class);
        // SetNameActivity receives the current name as its name extra and shows it in the edit
        // field.
        assertEquals("用户0023", intent.getStringExtra("name"));
        SetNameActivity a = start(SetNameActivity.class, intent);
        assertEquals("用户0023", text(a, R.id.set_name_edit));
        ((EditText) a.findViewById(R.id.set_name_edit)).setText("  小周  ");
        // tv_include_right saves the name, and the screen finishes once the save succeeds.
        click(a, R.id.tv_include_right);
        assertTrue(a.isFinishing());
        assertEquals("小周", member().getString("memberName"));
        // After coming back, the personal screen must show the new name, so it refreshes on
        // resume.
        comeBack(personal);
        assertEquals("小周", text(personal, R.id.personal_name));
    }

    @Test
    public void blankNicknameIsRefused() {
        login("13800000024");
        SetNameActivity a = start(SetNameActivity.class, new Intent().putExtra("name", "用户0024"));
        // set_name_delete clears the field and then hides itself while the field is empty.
        click(a, R.id.set_name_delete);
        assertEquals("", text(a, R.id.set_name_edit));
        assertFalse(a.findViewById(R.id.set_name_delete).isShown());
        ((EditText) a.findViewById(R.id.set_name_edit)).setText("   ");
        // The request count is taken here to prove that a name made only of spaces sends nothing
        // to the server.
        int calls = server.requests();
        click(a, R.id.tv_include_right);
        assertEquals("请输入昵称", toast());
        assertEquals(calls, server.requests());
        assertFalse(a.isFinishing());
        // The server name is unchanged and the screen stays open.
        assertEquals("用户0024", member().getString("memberName"));
    }
}
