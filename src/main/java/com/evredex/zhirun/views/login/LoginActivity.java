/*
 * Signs a user in with a phone number and SMS code, or with WeChat or QQ through Umeng's social
 * API, or lets them go on as a guest to MainActivity. All three account routes require the
 * agreement checkbox. Phone login and the third-party flow post to the same login endpoint with a
 * registerType of "30", "10" or "20"; on success they store the returned user and replace this
 * screen with MainActivity. The third-party path hands its data on through fields: the click
 * handler sets qqOrWechat, the auth callback fills nickName, iconurl and uid, and then isBind
 * sends them. The agreement text holds two tappable spans that open RuleActivity with text read
 * from cached settings.
 */
package com.evredex.zhirun.views.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ParamUtil;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.SetingBO;
import com.evredex.zhirun.model.UserBO;
import com.evredex.zhirun.tools.TimeUtils;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.utils.MyClickSpan;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.main.MainActivity;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.ly1)
    LinearLayout ly1;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.input_ly)
    LinearLayout inputLy;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.dsf_ly)
    LinearLayout dsfLy;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.btn_agree)
    CheckBox btnAgree;
    @BindView(R.id.check_ly)
    LinearLayout checkLy;
    @BindView(R.id.login_yk)
    TextView loginYk;
    @BindView(R.id.login_weixin)
    ImageView loginWeixin;
    @BindView(R.id.login_qq)
    ImageView loginQq;

    private boolean show_password;

    private int platformType = 2;
    /**
     * Filled from the platform's auth result and sent by isBind; these stay empty strings until
     * authorization completes.
     */
    private String uid = "";
    private String nickName = "";
    private String iconurl = "";





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        btnAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        // LinkMovementMethod is what lets the spans set below receive taps; without it the text
        // shows but taps do nothing. The transparent highlight stops the tapped range from staying
        // colored.
        agreeTv.setClickable(true);
        agreeTv.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        // The spans are built on the current text of agreeTv, so both bracketed titles must appear
        // in the layout string; if either title is absent, its loop finds nothing and that part
        // stays plain text.
        SpannableString spannableString = new SpannableString(agreeTv.getText());
        //将整个TextView中的文本都用正则表达式识别一下，识别出带有自定义协议的文本
        Matcher matcher = Pattern.compile("《用户协议》").matcher(spannableString);
        while (matcher.find()) {
            int picStart = matcher.start();
            int picEnd = matcher.end();

            spannableString.setSpan(
                    new MyClickSpan( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toast("用户协议");
                            // The settings JSON is read from shared preferences under
                            // "system_set"; when nothing is cached, the tap only shows the toast
                            // and opens nothing.
                            String systemStr = SPUtil.get(LoginActivity.this, "system_set", "").toString();
                            if (!TextUtils.isEmpty(systemStr)) {

                                SetingBO bo = JSON.parseObject(systemStr, SetingBO.class);
                               jumpToOtherActivity(new Intent(LoginActivity.this, RuleActivity.class).putExtra("data",bo.getUserAgreement())
                                        .putExtra("title","用户协议"),false);
                            }

                        }
                    }), picStart, picEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher matcher2 = Pattern.compile("《隐私政策》").matcher(spannableString);
        while (matcher2.find()) {
            int picStart = matcher2.start();
            int picEnd = matcher2.end();

            spannableString.setSpan(
                    new MyClickSpan(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toast("隐私政策");
                            String systemStr = SPUtil.get(LoginActivity.this, "system_set", "").toString();
                            if (!TextUtils.isEmpty(systemStr)) {

                                SetingBO bo = JSON.parseObject(systemStr, SetingBO.class);
                                jumpToOtherActivity(new Intent(LoginActivity.this, RuleActivity.class).putExtra("data",bo.getPrivacy())
                                        .putExtra("title","隐私政策"),false);
                            }
                        }
                    }), picStart, picEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }


        // Putting the spanned copy back replaces the plain text, so this has to come after all
        // spans have been added.
        agreeTv.setText(spannableString);

    }


    /**
     * QQ登录
     */
    private void QQLogin() {
        // Tells the QQ SDK that permission is granted before Umeng starts QQ authorization; both
        // platform logins report to umAuthListener.
        Tencent.setIsPermissionGranted(true);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
    }

    /**
     * 微信登录
     */
    private void weChatLogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * 第三方账号登录
     */
    private void isBind() {
        // Depends on qqOrWechat, set in onViewClicked, and on the three profile fields, set in
        // onComplete; it is called only from onComplete once authorization finishes.
        showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        //昵称
        map.put("memberName", nickName);
        //头像路径
        map.put("memberAvator", iconurl);
        //第三方ID
        map.put("openId", uid);
        //操作系统，10为android
        map.put("os",  "10");
        //注册类型：10 微信 20 qq 30手机
        map.put("registerType", qqOrWechat);
        // dismissLoading runs before the branch, so the dialog closes on both outcomes; on failure
        // the server message is shown and the screen stays open.
        FeioouService.postOkhttp(this, map, ServiceInterface.login,
                new FeioouService.Listener() {
                    @Override
                    public void onFinish(boolean isSuccess, String errmsg, String response) {
                        dismissLoading();
                        if (isSuccess) {
                            // The response is parsed as a UserBO and stored through UserManager
                            // before MainActivity opens; finish takes the login screen off the
                            // back stack.
                            UserManager.setUser(JSON.parseObject(response,UserBO.class));

                            Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                            startActivity(intent);
                            finish();

                        } else {
                            toast(errmsg);
                        }
                    }
                });

    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoading("授权中...");

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();

                }
            });
            // Umeng's result map supplies the keys "name", "iconurl" and "uid"; a missing key
            // gives null, and that null is passed on to isBind as it is.
            nickName = data.get("name");
            iconurl = data.get("iconurl");
            uid = data.get("uid");

            // Adds 604,800,000 ms (7 × 24 × 60 × 60 × 1000, which fits in an int) to
            // TimeUtils.getNowLongDate(). Because evaluation runs left to right, the sum is
            // computed before it is turned into a string.
            expiration = TimeUtils.getNowLongDate() + 7 * 24 * 60 * 60 * 1000 + "";
            isBind();

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("t",t.getMessage());
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            });
            // Each platform name is checked on its own: a SINA error shows nothing, while WEIXIN
            // and QQ each show their own failure toast.
            if (platform.name().equals("SINA")) {
            }
            if (platform.name().equals("WEIXIN")) {
                toast("微信授权失败");
            }
            if (platform.name().equals("QQ")) {
                toast("QQ授权失败");
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            });
            if (platform.name().equals("SINA")) {
                toast("微博登录取消");
            }
            if (platform.name().equals("WEIXIN")) {
                toast("微信登录取消");
            }
            if (platform.name().equals("QQ")) {
                toast("QQ登录取消");
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 returns a phone number and a code, which go into the two fields with
        // the cursor at the end of each; any other request code goes to Umeng so third-party
        // authorization can finish. A 1000 result that is not RESULT_OK is ignored.
        if (requestCode == 1000 && resultCode == RESULT_OK) {

            String phone = data.getStringExtra("phone");
            String passwd = data.getStringExtra("passwd");

            etPhone.setText(phone);

            etPassword.setText(passwd);
            // Both extras must be present here, because their lengths are read to place the
            // cursor.
            etPhone.setSelection(phone.length());
            etPassword.setSelection(passwd.length());


        }
        else if (requestCode != 1000){
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Holds "10" for WeChat or "20" for QQ. It is set just before authorization starts, so isBind
     * sends the matching registerType.
     */
    private String qqOrWechat;
    private String expiration;
    @OnClick({R.id.login_yk, R.id.login_weixin, R.id.login_qq, R.id.get_code,R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The guest entry skips the agreement check and makes no login request.
            case R.id.login_yk:
                startActivity(new Intent(this, MainActivity.class));
                this.finish();
                break;
            case R.id.login_weixin:
                if (!btnAgree.isChecked()) {
                    toast("请先同意用户协议和隐私政策");
                    return;
                }
                qqOrWechat = "10";
                weChatLogin();
                break;
            case R.id.login_qq:
                if (!btnAgree.isChecked()) {
                    toast("请先同意用户协议和隐私政策");
                    return;
                }
                qqOrWechat = "20";
                QQLogin();
                break;
            case R.id.login:
                if (!btnAgree.isChecked()) {
                    toast("请先同意用户协议和隐私政策");
                    return;
                }
                phoneLogin();
                break;
            case R.id.get_code:
                getVercode();
                break;
        }
    }

    /**
     * Checks only that the phone entry has exactly 11 characters and that the code is not empty,
     * so a 10-digit entry is rejected before any request. The code from etPassword is sent as
     * "verify" with registerType "30".
     */
    private void phoneLogin() {

        if (TextUtils.isEmpty(etPhone.getText())
                || etPhone.getText().length() != 11) {
            toast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText())){
            toast("请输入验证码");
            return;
        }
        showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        //手机号
        map.put("memberMobile", etPhone.getText().toString());
        //操作系统，10为android
        map.put("os", "10");
        //注册类型：10 微信 20 qq 30手机
        map.put("registerType", "30");
        map.put("verify", etPassword.getText().toString());
        FeioouService.postOkhttp(this, map, ServiceInterface.login,
                new FeioouService.Listener() {
                    @Override
                    public void onFinish(boolean isSuccess, String errmsg, String response) {
                        // Here the loading dialog is dismissed separately in each branch; on
                        // success the user is stored and MainActivity replaces this screen.
                        if (isSuccess) {
                            dismissLoading();
                            UserManager.setUser(JSON.parseObject(response,UserBO.class));
                            Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                            startActivity(intent);
                            finish();

                        } else {
                            toast(errmsg);
                            dismissLoading();
                        }

                    }
                });
    }
    /**
     * Requests an SMS code with type "2" for the entered mobile, after the same 11-character
     * check. On success the button is disabled and the 60-second countdown starts; on failure the
     * loading dialog closes and nothing else is shown.
     */
    private void getVercode() {
        if (TextUtils.isEmpty(etPhone.getText())
                || etPhone.getText().length() != 11) {
            toast("请输入正确的手机号码");
            return;
        }
        showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "2");

        map.put("mobile", etPhone.getText().toString());
        ParamUtil.requestBody(map);
        FeioouService.postOkhttp(this, map, ServiceInterface.sendVerify,
                new FeioouService.Listener() {
                    @Override
                    public void onFinish(boolean isSuccess, String errmsg, String response) {
                        dismissLoading();
                        if (isSuccess) {

                            getCode.setEnabled(false);
                            codeTimer.start();
                        }
                    }
                });


    }

    /**
     * Counts down 60 s in 1 s ticks and shows the whole seconds left by integer division, so
     * 45,300 ms remaining shows 45秒. onFinish enables the button again and restores its label and
     * color.
     */
    CountDownTimer codeTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setTextColor(Color.parseColor("#666666"));
            getCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            getCode.setEnabled(true);
            getCode.setTextColor(Color.parseColor("#078BFA"));
            getCode.setText("获取");

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        codeTimer.cancel();
    }

}
