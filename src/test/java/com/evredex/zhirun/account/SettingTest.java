/*
 * Exercises SettingActivity: the three agreement rows, log-out and log-in, and account deletion
 * through a verification-code dialog. openDeleteDialog logs in, opens the dialog and stores it in
 * dialog, so each deletion test must call it before clicking inside the dialog. Log-out, log-in
 * and a successful deletion all end by launching LoginActivity and finishing the settings screen.
 */
package com.evredex.zhirun.account;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.login.LoginActivity;
import com.evredex.zhirun.views.login.RuleActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.mine.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** From the settings screen: agreements, log out / log in, delete the account. */
public class SettingTest extends AppTest {
    /**
     * Holds the latest delete dialog; it must be read again after each reopen, since a dismissed
     * dialog is not reused.
     */
    private Dialog dialog;

    /**
     * Checks that LoginActivity was the screen launched and that the settings screen is finishing.
     */
    private void assertOpensLogin(SettingActivity a) {
        started(a, LoginActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void agreementsOpenTheirTexts() {
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.ly_xy);
        // Before MainActivity has loaded the settings, the agreement row launches nothing.
        assertNull("nothing before the settings are loaded", nextStarted(a));
        // Starting MainActivity loads the agreement texts; the same settings activity a is then
        // clicked again.
        start(MainActivity.class);
        click(a, R.id.ly_xy);
        Intent rule = started(a, RuleActivity.class);
        assertEquals("用户协议", rule.getStringExtra("title"));
        assertTrue(rule.getStringExtra("data").contains("欢迎使用本应用"));
        click(a, R.id.ly_ys);
        rule = nextStarted(a);
        assertEquals("隐私政策", rule.getStringExtra("title"));
        assertTrue(rule.getStringExtra("data").contains("我们只收集"));
        // ly_vip opens the third agreement, with its own title and text.
        click(a, R.id.ly_vip);
        rule = started(a, RuleActivity.class);
        assertEquals("会员协议", rule.getStringExtra("title"));
        assertTrue(rule.getStringExtra("data").contains("会员在有效期内"));
    }

    @Test
    public void logOutAndLogIn() {
        login("13800000011");
        SettingActivity a = start(SettingActivity.class);
        // A logged-in member sees the log-out control but not setting_login; after log-out,
        // UserManager holds no user.
        assertFalse(a.findViewById(R.id.setting_login).isShown());
        click(a, R.id.setting_login_out);
        assertOpensLogin(a);
        assertNull(UserManager.getUser());
        a = start(SettingActivity.class);
        // For a guest, log-out and account deletion are both hidden, leaving setting_login.
        assertFalse(a.findViewById(R.id.setting_login_out).isShown());
        assertFalse(a.findViewById(R.id.login_destory).isShown());
        click(a, R.id.setting_login);
        assertOpensLogin(a);
    }

    private SettingActivity openDeleteDialog(String mobile) {
        login(mobile);
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.login_destory);
        dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the bound mobile, so each caller passes its own mobile and the check
        // follows it.
        assertEquals("账号绑定手机号码：" + mobile, ((TextView) dialog.findViewById(R.id.phone)).getText().toString());
        return a;
    }

    @Test
    public void deleteAccount() {
        SettingActivity a = openDeleteDialog("13800000012");
        click(dialog, R.id.get_code);
        // Requesting a code starts a countdown whose label ends with the seconds unit.
        assertTrue(((TextView) dialog.findViewById(R.id.get_code)).getText().toString().endsWith("秒"));
        ((EditText) dialog.findViewById(R.id.et_password)).setText(server.codeFor("13800000012"));
        click(dialog, R.id.comfirm);
        assertOpensLogin(a);
        assertNull("a guest, as after log-out", UserManager.getUser());
        // An empty members array afterwards shows that the member's record was removed.
        assertTrue(server.data().getJSONArray("members").isEmpty());
    }

    @Test
    public void deleteAccountChecks() {
        SettingActivity a = openDeleteDialog("13800000013");
        // Confirming with an empty code shows a toast and also closes the dialog, so the dialog
        // has to be reopened.
        click(dialog, R.id.comfirm);
        assertEquals("请输入验证码", toast());
        assertFalse(dialog.isShowing());
        click(a, R.id.login_destory);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("000000");
        click(dialog, R.id.comfirm);
        assertNull(nextStarted(a));
        assertEquals(1, server.data().getJSONArray("members").size());
    }
}
