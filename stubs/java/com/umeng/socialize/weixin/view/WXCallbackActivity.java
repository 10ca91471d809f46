// Stand-in for the UMeng social SDK's WeChat callback screen, written for this project: WeChat
// sign-in and share are not rebuilt, so the screen has nothing to handle and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
