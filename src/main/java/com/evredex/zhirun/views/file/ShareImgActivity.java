/*
 * Displays a long image from the "path" intent extra, scaled to the screen width, next to a QR
 * code for the current user's invite-registration URL, and lets the user share or save a snapshot
 * of the whole scroll area. onCreate binds the views, starts the image load and draws the QR code.
 * The click handler sends each share button to shareContent with a platform flag, or saves the
 * snapshot to the gallery. Sharing and saving both capture shareLy at click time, so the result is
 * whatever the image and QR views show at that moment.
 */
package com.evredex.zhirun.views.file;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evredex.zhirun.R;
import com.evredex.zhirun.tools.DisplayUtil;
import com.evredex.zhirun.utils.BitmapUtil;
import com.evredex.zhirun.utils.CodeUtil;
import com.evredex.zhirun.utils.SaveBitmapToPhoto;
import com.evredex.zhirun.utils.ScreeUtils;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareImgActivity extends BaseActivity {


    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.iv_include_right2)
    ImageView ivIncludeRight2;
    @BindView(R.id.iv_include_right3)
    ImageView ivIncludeRight3;
    @BindView(R.id.tv_include_right)
    TextView tvIncludeRight;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.share_pyq)
    LinearLayout sharePyq;
    @BindView(R.id.share_wx)
    LinearLayout shareWx;
    @BindView(R.id.share_qq)
    LinearLayout shareQq;
    @BindView(R.id.share_xc)
    LinearLayout shareXc;
    @BindView(R.id.show_img)
    ImageView showImg;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.share_ly)
    ScrollView shareLy;

    /**
     * Image location read from the intent in onCreate and handed to Glide; it is null when the
     * activity was started without the "path" extra.
     */
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_img);
        ButterKnife.bind(this);

        tvIncludeTitle.setText("长图分享");
        path = getIntent().getStringExtra("path");
        // The Glide request is issued from inside showImg's global layout callback rather than
        // directly in onCreate.
        showImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Glide.with(ShareImgActivity.this)
                        .load(path)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)    //缓存原始图片
                        .placeholder(R.mipmap.default_image)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                                // The cast requires showImg's parent to be a RelativeLayout; any
                                // other parent type throws ClassCastException here.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) showImg.getLayoutParams();
                                // Width is the screen width minus the 40 dp margin, and height
                                // keeps the aspect ratio. For example, with a 1080 screen and
                                // dip2px returning 120, width is 960; a 1920x5000 bitmap gives
                                // scale 2.0 and height 2500, and zoomImg resamples to 960x2500.
                                layoutParams.width = ScreeUtils.getScreenWidth(ShareImgActivity.this) - DisplayUtil.dip2px(ShareImgActivity.this,40) ;
                                float scale = bitmap.getWidth() * 1.0f / layoutParams.width;
                                layoutParams.height = (int) (bitmap.getHeight() / scale);
                                Bitmap zoom = BitmapUtil.zoomImg(bitmap, layoutParams.width, layoutParams.height);
                                showImg.setImageBitmap(zoom);
                            }
                        });
            }
        });

        // Requires UserManager.getUser() to return a user, because its invite code is read
        // directly into the encoded URL.
        String text = "https://app.example" + "//front/#/register?inviteCode=" + UserManager.getUser().getInviteCode();
        // The cast requires the launcher icon to resolve to a BitmapDrawable. Its bitmap is passed
        // to createQrCode as the logo, together with a 130 dp square size.
        Bitmap logo = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
        //生成二维码
        Bitmap qr = CodeUtil.createQrCode(text, DisplayUtil.dip2px(this, 130), DisplayUtil.dip2px(this, 130), logo);
        qrCode.setImageBitmap(qr);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Bound to the same back icon as the case in onViewClicked(View). The binding calls this
     * method first and then that one for each tap.
     */
    @OnClick(R.id.iv_include_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Receives the result of every ShareAction started in shareContent and reports it by toast.
     * onStart does nothing, and the error toast appends t.getMessage(), which may be null.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShareImgActivity.this, "分享成功", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareImgActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShareImgActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Captures shareLy into one bitmap with ScreeUtils.shotScrollView, wraps it in a UMImage and
     * shares it to the platform the flag selects: 0 is SHARE_MEDIA.WEIXIN_CIRCLE, 1 is WEIXIN and
     * 2 is QQ. Any other flag still takes the snapshot but starts no share.
     */
    public void shareContent(int flag) {
        Bitmap shotScrollBitmap = ScreeUtils.shotScrollView(shareLy);
        UMImage shareImg = new UMImage(this, shotScrollBitmap);
        switch (flag) {
            case 0:    //朋友圈
                new ShareAction(ShareImgActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(shareImg)
                        .setCallback(shareListener)
                        .share();

                break;
            case 1:    //微信好友
                new ShareAction(ShareImgActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(shareImg)
                        .setCallback(shareListener)
                        .share();

                break;
            case 2:    //QQ
                new ShareAction(ShareImgActivity.this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(shareImg)
                        .setCallback(shareListener)
                        .share();

                break;

        }
    }

    /**
     * Routes the back icon and the four share buttons. Three buttons map to shareContent flags 0
     * to 2, and the fourth saves the snapshot locally.
     */
    @OnClick({R.id.iv_include_back, R.id.share_pyq, R.id.share_qq, R.id.share_wx, R.id.share_xc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                finish();
                break;
            case R.id.share_pyq:    //朋友圈
                shareContent(0);

                break;
            case R.id.share_wx:    //微信
                shareContent(1);

                break;
            case R.id.share_qq:    //QQ
                shareContent(2);

                break;
            case R.id.share_xc:    //相册
                Bitmap bitmap = ScreeUtils.shotScrollView(shareLy);
                // The file name is the current time in milliseconds as a string, so successive
                // saves get distinct names unless they fall in the same millisecond.
                String name =  System.currentTimeMillis() + "";
                SaveBitmapToPhoto.saveImageToGallery(this, bitmap ,name);
                break;

        }
    }
}
