/*
 * Covers LoginActivity's entry routes against the test server. These are phone plus verification
 * code, WeChat and QQ with the platform profile supplied through a umeng.profile system property,
 * guest entry, and the two agreement links. assertOpensMain checks that MainActivity was started
 * next and the login screen is finishing. The check tests confirm that each refused attempt shows
 * its toast, starts nothing and leaves no one logged in.
 */
package com.evredex.zhirun.account;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.login.LoginActivity;
import com.evredex.zhirun.views.login.RuleActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone, WeChat, QQ and guest login, and the agreement links of the login screen. */
public class LoginTest extends AppTest {

    private void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void agree(LoginActivity a) {
        ((CheckBox) a.findViewById(R.id.btn_agree)).setChecked(true);
    }

    private void assertOpensMain(LoginActivity a) {
        started(a, MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void phoneAndCodeLogIn() {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.get_code);
        assertTrue(text(a, R.id.get_code).endsWith("秒"));
        assertFalse("no second code during the countdown", a.findViewById(R.id.get_code).isEnabled());
        type(a, R.id.et_password, server.codeFor("13800000001"));
        agree(a);
        click(a, R.id.login);
        assertOpensMain(a);
        assertEquals("13800000001", UserManager.getUser().getMemberMobile());
        assertTrue(UserManager.isLogin());
    }

    @Test
    public void phoneLoginChecks() {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_phone, "1380000000");
        click(a, R.id.get_code);
        assertEquals("请输入正确的手机号码", toast());
        // A rejected number leaves the button on its idle text, so no countdown starts.
        assertEquals("获取", text(a, R.id.get_code));
        type(a, R.id.et_password, "123456");
        click(a, R.id.login);
        // The agreement check comes before the number check: with a bad number and no tick, the
        // agreement toast shows first.
        assertEquals("请先同意用户协议和隐私政策", toast());
        agree(a);
        click(a, R.id.login);
        assertEquals("请输入正确的手机号码", toast());
        type(a, R.id.et_phone, "13800000002");
        type(a, R.id.et_password, "");
        click(a, R.id.login);
        assertEquals("请输入验证码", toast());
        click(a, R.id.get_code);
        String code = server.codeFor("13800000002");
        // Picks a code certain to differ from the server's, so the wrong-code branch is reached
        // whatever code was sent.
        type(a, R.id.et_password, code.equals("000000") ? "000001" : "000000");
        click(a, R.id.login);
        assertEquals("验证码错误", toast());
        assertNull(nextStarted(a));
        assertFalse(UserManager.isLogin());
    }

    private void platformLogin(String platform, int button, String registerType) {
        // The value is openId, display name and avatar URL joined by "|". The test later reads the
        // openId and name back from the server and the current user.
        System.setProperty("umeng.profile." + platform, "open-" + platform + "|小" + platform + "|http://127.0.0.1/a.png");
        try {
            LoginActivity a = start(LoginActivity.class);
            agree(a);
            click(a, button);
            assertOpensMain(a);
            assertEquals("小" + platform, UserManager.getUser().getMemberName());
            assertEquals("open-" + platform, member().getString("openId"));
            // Expected registerType is 10 for WeChat and 20 for QQ, as the two callers below pass.
            assertEquals(registerType, member().getString("registerType"));
        } finally {
            // Cleared in finally so a failed assertion cannot leave the profile set for later
            // tests.
            System.clearProperty("umeng.profile." + platform);
        }
    }

    @Test
    public void weChatLogIn() {
        platformLogin("WEIXIN", R.id.login_weixin, "10");
    }

    @Test
    public void qqLogIn() {
        platformLogin("QQ", R.id.login_qq, "20");
    }

    @Test
    public void platformLoginChecks() {
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.login_weixin);
        assertEquals("请先同意用户协议和隐私政策", toast());
        click(a, R.id.login_qq);
        assertEquals("请先同意用户协议和隐私政策", toast());
        agree(a);
        click(a, R.id.login_weixin);
        // No profile property is set here, so both authorisations fail and the server receives no
        // request at all.
        assertEquals("微信授权失败", toast());
        click(a, R.id.login_qq);
        assertEquals("QQ授权失败", toast());
        assertNull(nextStarted(a));
        assertEquals(0, server.requests());
    }

    @Test
    public void guestEntersWithoutAgreeing() {
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.login_yk);
        assertOpensMain(a);
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void agreementLinksOpenTheTexts() {
        LoginActivity a = start(LoginActivity.class);
        TextView agree = a.findViewById(R.id.agree_tv);
        // The agreement text carries two clickable spans: user agreement first, privacy policy
        // second.
        ClickableSpan[] spans = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[0].onClick(agree);
        assertEquals("用户协议", toast());
        // Before the settings are fetched, the first link only toasts its title.
        assertNull("nothing before the settings are loaded", nextStarted(a));
        // Starting MainActivity fetches the settings; after that the same span opens RuleActivity
        // with the agreement text.
        start(MainActivity.class);
        spans[0].onClick(agree);
        Intent rule = started(a, RuleActivity.class);
        assertEquals("用户协议", rule.getStringExtra("title"));
        assertTrue(rule.getStringExtra("data").contains("欢迎使用本应用"));
        spans[1].onClick(agree);
        rule = nextStarted(a);
        assertEquals("隐私政策", rule.getStringExtra("title"));
        assertTrue(rule.getStringExtra("data").contains("我们只收集"));
        // Starting RuleActivity with the privacy intent shows its title and hands its data to the
        // WebView through loadDataWithBaseURL.
        RuleActivity page = start(RuleActivity.class, rule);
        assertEquals("隐私政策", text(page, R.id.tv_include_title));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("我们只收集"));
    }
}
