/*
 * Inherits all behavior from WXCallbackActivity; this subclass adds nothing of its own.
 */
package com.evredex.zhirun.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
