/*
 * Drives the bind-mobile dialog that VipPayActivity and CreateOrderActivity show when a member
 * without a mobile taps pay. weChatMember logs in with an openId only, stores the answer as the
 * current user and starts MainActivity. openDialog taps pay and takes the latest dialog. mobile
 * reads that member's stored mobile back from the server data.
 */
package com.evredex.zhirun.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONPath;
import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.UserBO;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.order.CreateOrderActivity;
import com.evredex.zhirun.views.order.VipPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A member without a mobile binds one in the pay screens' dialog before paying. */
public class BindPhoneTest extends AppTest {
    /**
     * Set by openDialog; type and the dialog clicks act on it, so openDialog must run first.
     */
    private Dialog dialog;

    /** A WeChat member (no mobile) logged in through the login call, on the app's home screen. */
    private void weChatMember() {
        Map<String, Object> map = new HashMap<>();
        map.put("openId", "wx-1");
        map.put("os", "10");
        map.put("registerType", "10");
        UserManager.setUser(JSON.parseObject(call(ServiceInterface.login, map)[2], UserBO.class));
        start(MainActivity.class);
    }

    private void openDialog(Activity a) {
        click(a, R.id.btn_pay);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    private void type(int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private String mobile() {
        // Filters the server's members by openId wx-1 and takes the first match.
        return JSONPath.eval(server.data(), "$.members[openId='wx-1'][0].memberMobile").toString();
    }

    @Test
    public void bindsTheMobileBeforePaying() {
        weChatMember();
        VipPayActivity a = start(VipPayActivity.class);
        openDialog(a);
        type(R.id.et_phone, "13800000031");
        click(dialog, R.id.get_code);
        // Once a code is sent, the button shows a countdown ending in the seconds suffix.
        assertTrue(((TextView) dialog.findViewById(R.id.get_code)).getText().toString().endsWith("秒"));
        type(R.id.et_password, server.codeFor("13800000031"));
        click(dialog, R.id.comfirm);
        assertEquals("绑定成功", toast());
        assertEquals("13800000031", mobile());
        assertEquals("13800000031", UserManager.getUser().getMemberMobile());
        // A second pay tap now stops at the agreement toast, so the bind dialog no longer blocks
        // payment.
        click(a, R.id.btn_pay);
        assertEquals("past the bind dialog", "请先同意会员协议", toast());
    }

    @Test
    public void bindChecks() {
        // Registers this number by phone first, so binding it later reaches the already-registered
        // branch.
        login("13800000032");
        weChatMember();
        VipPayActivity a = start(VipPayActivity.class);
        openDialog(a);
        // Ten digits: both get_code and comfirm reject the number.
        type(R.id.et_phone, "1380000003");
        click(dialog, R.id.get_code);
        assertEquals("请输入正确的手机号码", toast());
        click(dialog, R.id.comfirm);
        assertEquals("请输入正确的手机号码", toast());
        type(R.id.et_phone, "13800000032");
        click(dialog, R.id.get_code);
        assertEquals("该手机已注册，请用手机号码登录", toast());
        click(dialog, R.id.comfirm);
        assertEquals("请输入验证码", toast());
        type(R.id.et_phone, "13800000033");
        // No code was ever requested for this number, so confirming fails and neither the server
        // record nor the current user gets a mobile.
        type(R.id.et_password, "000000");
        click(dialog, R.id.comfirm);
        assertEquals("", mobile());
        assertEquals("", UserManager.getUser().getMemberMobile());

        // The order screen shows the same dialog with its own registered-number toast and starts
        // no other activity.
        CreateOrderActivity order = start(CreateOrderActivity.class, new Intent().putExtra("orderType", "1").putExtra("objectId", "3"));
        openDialog(order);
        type(R.id.et_phone, "13800000032");
        click(dialog, R.id.get_code);
        assertEquals("该手机已注册", toast());
        assertNull(nextStarted(order));
    }
}
