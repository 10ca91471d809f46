/*
 * Settings screen. It shows either the login button or the logout and account-deletion buttons,
 * depending on whether UserManager holds a user. It opens agreement pages whose texts come from
 * JSON stored under "system_set", and it runs account deletion through a dialog. In that dialog,
 * the get-code button posts to sendVerify and, on success, starts a 60-second countdown; the
 * confirm button posts the typed code to delUser. Logout, login and a successful deletion all
 * follow the same sequence: close all tracked activities, clear the user, remove QQ and WeChat
 * authorization through UMShareAPI, then open LoginActivity.
 */
package com.evredex.zhirun.views.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ParamUtil;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.framework.util.ActivityManagerUtil;
import com.evredex.zhirun.model.SetingBO;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.tools.view.ComDialog;
import com.evredex.zhirun.utils.ACache;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.LoginActivity;
import com.evredex.zhirun.views.login.RuleActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.iv_include_right2)
    ImageView ivIncludeRight2;
    @BindView(R.id.tv_include_right)
    TextView tvIncludeRight;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.ly_xy)
    RelativeLayout lyXy;
    @BindView(R.id.ly_ys)
    RelativeLayout lyYs;
    @BindView(R.id.ly_vip)
    RelativeLayout lyVip;
    @BindView(R.id.setting_login_out)
    TextView settingLoginOut;
    @BindView(R.id.setting_login)
    TextView settingLogin;
    @BindView(R.id.iv_include_right3)
    ImageView ivIncludeRight3;
    @BindView(R.id.login_destory)
    TextView loginDestory;
    /**
     * The current deletion dialog; each run of showPopView replaces it.
     */
    AlertDialog powerDialog;
    private AlertDialog.Builder powerDialogBuild;
    ACache mAcache;
    private ComDialog makeSureDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvIncludeTitle.setText("设置");
        // Login and logout are shown exclusively. Deletion is offered only with a user present,
        // and showPopView reads that user's mobile number.
        if (UserManager.getUser() != null) {
            settingLogin.setVisibility(View.GONE);
            settingLoginOut.setVisibility(View.VISIBLE);
            loginDestory.setVisibility(View.VISIBLE);
        } else {
            settingLogin.setVisibility(View.VISIBLE);
            settingLoginOut.setVisibility(View.GONE);
            loginDestory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops onTick and onFinish from touching getCode after the screen is gone.
        timer1.cancel();
    }

    @OnClick({R.id.iv_include_back, R.id.ly_xy, R.id.ly_ys, R.id.ly_vip, R.id.setting_login_out, R.id.setting_login
    , R.id.login_destory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                doBack();
                break;
            case R.id.setting_login_out:
            case R.id.setting_login:
                // Login and logout share this branch, so tapping login also clears any stored user
                // and authorization first.
                ActivityManagerUtil.getInstance().closeAll();
                UserManager.setUser(null);
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
                jumpToOtherActivity(new Intent(this, LoginActivity.class), true);
                break;
            case R.id.ly_xy:
                // Reads the stored settings JSON with "" as the default. When nothing is stored
                // the tap does nothing. The three agreement branches differ only in the field
                // passed and the page title.
                String data = SPUtil.get(this, "system_set", "").toString();
                if (!TextUtils.isEmpty(data)) {
                    SetingBO setingBO = JSON.parseObject(data, SetingBO.class);
                    jumpToOtherActivity(new Intent(this, RuleActivity.class).putExtra("data", setingBO.getUserAgreement()).putExtra("title", "用户协议"), false);
                }
                break;
            case R.id.ly_ys:
                String data1 = SPUtil.get(this, "system_set", "").toString();
                if (!TextUtils.isEmpty(data1)) {
                    SetingBO setingBO = JSON.parseObject(data1, SetingBO.class);
                    jumpToOtherActivity(new Intent(this, RuleActivity.class).putExtra("data", setingBO.getPrivacy()).putExtra("title", "隐私政策"), false);
                }
                break;
            case R.id.ly_vip:
                String data2 = SPUtil.get(this, "system_set", "").toString();
                if (!TextUtils.isEmpty(data2)) {
                    SetingBO setingBO = JSON.parseObject(data2, SetingBO.class);
                    jumpToOtherActivity(new Intent(this, RuleActivity.class).putExtra("data", setingBO.getVipAgreement()).putExtra("title", "会员协议"), false);
                }
                break;
            case R.id.login_destory:
                showPopView();
                break;
        }
    }

    private void showPopView() {
        // The inflated view has no parent and becomes the dialog's whole content.
        View view = getLayoutInflater().inflate(R.layout.dialog_destroy, null);
        powerDialogBuild = new AlertDialog.Builder(this);
        TextView cancle = view.findViewById(R.id.cancle);
        TextView comfirm = view.findViewById(R.id.comfirm);
        TextView phone = view.findViewById(R.id.phone);
        // Kept in fields so getVercode, destory and timer1 can reach this dialog's views. Opening
        // the dialog again replaces them.
        etCode = view.findViewById(R.id.et_password);
        getCode = view.findViewById(R.id.get_code);
        // Shows the bound mobile number, the same one getVercode sends to sendVerify.
        phone.setText("账号绑定手机号码：" + UserManager.getUser().getMemberMobile());
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powerDialog.dismiss();
            }
        });
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before destory runs its check, so an empty code gives only a toast
                // with the dialog already closed.
                powerDialog.dismiss();
                destory();
            }
        });
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVercode();
            }
        });

        powerDialogBuild.setView(view);
        // Back presses and outside taps cannot close the dialog; only cancel or confirm can.
        powerDialogBuild.setCancelable(false);
        // Skips showing once the activity has been destroyed.
        if (!isDestroyed())
            powerDialog = powerDialogBuild.show();
    }

    //获取验证码
    TextView getCode;
    EditText etCode;
    private void getVercode() {
        showLoading("");
        HashMap<String, Object> map = new HashMap();
        map.put("type", "4");
        map.put("mobile", UserManager.getUser().getMemberMobile());
        ParamUtil.requestBody(map);
        FeioouService.postOkhttp(this, map, ServiceInterface.sendVerify, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String message, String json) {
                dismissLoading();
                if (isSuccess) {
                    // The countdown starts only after the server accepts the request and keeps the
                    // button disabled until it ends; on failure the button stays as it was.
                    getCode.setEnabled(false);
                    timer1.start();
                }
            }
        });
    }

    /**
     * Counts 60000 ms in 1000 ms steps. Each tick shows whole seconds left by integer division;
     * for example, 45300 ms shows "45秒". onFinish re-enables the button and restores its text and
     * color.
     */
    CountDownTimer timer1 = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            getCode.setTextColor(Color.parseColor("#666666"));
            getCode.setText(millisUntilFinished / 1000 + "秒");
        }

        public void onFinish() {
            getCode.setEnabled(true);
            getCode.setTextColor(Color.parseColor("#078BFA"));
            getCode.setText("获取");
        }
    };

    private void destory() {
        // Only an empty field is rejected. The code is sent exactly as typed, without trimming.
        if (TextUtils.isEmpty(etCode.getText().toString())){
            toast("请输入验证码");
            return;
        }
        showLoading("");
        HashMap<String, Object> map = new HashMap();
        map.put("verify", etCode.getText().toString());
        ParamUtil.requestBody(map);
        // On failure only the loading indicator is dismissed, and the dialog is already closed.
        FeioouService.postOkhttp(this, map, ServiceInterface.delUser, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String message, String json) {
                dismissLoading();
                if (isSuccess) {
                    // Same sequence as the logout branch in onViewClicked.
                    ActivityManagerUtil.getInstance().closeAll();
                    UserManager.setUser(null);
                    UMShareAPI.get(SettingActivity.this).deleteOauth(SettingActivity.this, SHARE_MEDIA.QQ, null);
                    UMShareAPI.get(SettingActivity.this).deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, null);
                    jumpToOtherActivity(new Intent(SettingActivity.this, LoginActivity.class), true);
                }
            }
        });
    }


    /**
     * app名
     */
    private String getApkName() {
        // Appends "_newest.apk" to the app's label string; a label "X" gives "X_newest.apk".
        return getString(getApplicationInfo().labelRes) + "_newest.apk";
    }

}
