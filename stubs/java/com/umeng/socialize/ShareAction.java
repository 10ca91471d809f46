// Stand-in for the UMeng social SDK, written for this project: share() hands the link or image to
// Android's own share sheet and reports to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction withMedia(UMWeb web) { this.web = web; return this; }

    public ShareAction withMedia(UMImage image) { this.image = image; return this; }

    public ShareAction setCallback(UMShareListener callback) { this.callback = callback; return this; }

    public void share() {
        if (callback != null) callback.onStart(platform);
        try {
            Intent send = new Intent(Intent.ACTION_SEND);
            if (web != null) {
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                send.putExtra(Intent.EXTRA_TEXT, web.toText());
            } else {
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, image.toUri());
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(Intent.createChooser(send, null));
        } catch (Exception e) {
            if (callback != null) callback.onError(platform, e);
            return;
        }
        // Success is reported as soon as the chooser opens, before anything is sent, and the
        // chosen platform is not used; the SDK reports after that platform returns.
        if (callback != null) callback.onResult(platform);
    }
}
