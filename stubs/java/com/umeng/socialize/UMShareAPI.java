// Stand-in for the UMeng social SDK, written for this project: sign-in is not rebuilt. A profile
// for a platform comes from the System property umeng.profile.<PLATFORM> = "uid|name|iconurl";
// getPlatformInfo answers with it, or with an error when there is none. Callbacks run on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    private static String key(SHARE_MEDIA platform) {
        return "umeng.profile." + platform.name();
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String profile = System.getProperty(key(platform));
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile == null) {
                    listener.onError(platform, 0, new IllegalStateException("No " + platform.name() + " account is signed in"));
                    return;
                }
                String[] parts = profile.split("\\|", 3);
                Map<String, String> data = new HashMap<>();
                data.put("uid", parts[0]);
                data.put("name", parts[1]);
                data.put("iconurl", parts[2]);
                listener.onComplete(platform, 0, data);
            }
        });
    }

    /** No authorisation is kept here: the next getPlatformInfo asks the platform's account again. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    /** Nothing is pending on another activity's result here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
