/*
 * Builds the account page: it fills the user panel, the card strip, the VIP area and a version
 * label, and routes taps to other screens. initView binds the card list to its adapter and then
 * starts three requests: cards through initData, latest version, and the VIP banner. Each callback
 * writes into shared fields (card_list, banner_list, info, manager), which the click handler reads
 * later. onResume reloads the member record and calls initData again, so the panel follows the
 * server. Views are bound in onCreateView and released in onDestroyView, which is why the late
 * callbacks check for cleared views before drawing.
 */
package com.evredex.zhirun.views.main.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.tools.GlideRoundTransform;
import com.evredex.zhirun.model.CardBO;
import com.evredex.zhirun.model.RotationChartBO;
import com.evredex.zhirun.model.SetingBO;
import com.evredex.zhirun.model.UpdateBean;
import com.evredex.zhirun.model.UserBO;
import com.evredex.zhirun.tools.UpdateManager;
import com.evredex.zhirun.tools.VersionUtil;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.utils.ACache;
import com.evredex.zhirun.utils.AppUtil;
import com.evredex.zhirun.utils.SaveBitmapToPhoto;
import com.evredex.zhirun.views.base.BaseSimpleFragment;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.main.WebDataActivity;
import com.evredex.zhirun.views.mine.AboutUsActivity;
import com.evredex.zhirun.views.mine.AdIntroduceActivity;
import com.evredex.zhirun.views.mine.CardActivity;
import com.evredex.zhirun.views.mine.CardHorizAdapter;
import com.evredex.zhirun.views.mine.CommonProListActivity;
import com.evredex.zhirun.views.mine.MyBugActivity;
import com.evredex.zhirun.views.mine.MyCollectActivity;
import com.evredex.zhirun.views.mine.MyCouponActivity;
import com.evredex.zhirun.views.mine.MyDownActivity;
import com.evredex.zhirun.views.mine.MyMdyActivity;
import com.evredex.zhirun.views.mine.MyPackActivity;
import com.evredex.zhirun.views.mine.PersonalActivity;
import com.evredex.zhirun.views.mine.SettingActivity;
import com.evredex.zhirun.views.order.BanlancePayActivity;
import com.evredex.zhirun.views.order.VipPayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment whose layout is fragment_my. The host activity is reached through mActivity for
 * navigation, toasts and permission prompts.
 */
public class MineFragment extends BaseSimpleFragment {


    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.user_logo)
    ImageView userLogo;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tv_pack)
    TextView tvPack;
    @BindView(R.id.yhj_num)
    TextView yhjNum;
    @BindView(R.id.my_card_num)
    TextView myCardNum;
    @BindView(R.id.ly_pack)
    LinearLayout lyPack;
    @BindView(R.id.ly_mypack)
    LinearLayout lyMypack;
    /**
     * Set by onCreateView and used by onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.now_version)
    TextView nowVersion;
    @BindView(R.id.ll_updata)
    LinearLayout llUpdata;
    @BindView(R.id.ly_card)
    RelativeLayout lyCard;
    @BindView(R.id.btn_more_card)
    TextView btnMoreCard;
    @BindView(R.id.ly_info)
    LinearLayout lyInfo;
    @BindView(R.id.ly_vip)
    LinearLayout lyVip;
    @BindView(R.id.ly_no_vip)
    LinearLayout lyNoVip;
    @BindView(R.id.vip_time)
    TextView vipTime;
    @BindView(R.id.btn_openvip)
    TextView btnOpenvip;
    @BindView(R.id.ly_vip_intro)
    LinearLayout lyVipIntro;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.ll_jyk)
    LinearLayout llJyk;
    @BindView(R.id.ll_dc)
    LinearLayout llDc;
    @BindView(R.id.ll_dyj)
    LinearLayout llDyj;
    @BindView(R.id.ll_zr)
    LinearLayout llZr;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.ll_jl)
    LinearLayout llJl;
    @BindView(R.id.ll_wxkf)
    LinearLayout llWxkf;
    @BindView(R.id.ll_us)
    LinearLayout llUs;
    @BindView(R.id.recycler_card)
    RecyclerView recyclerCard;
    @BindView(R.id.btn_help)
    ImageView btnHelp;
    @BindView(R.id.btn_set)
    ImageView btnSet;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    /**
     * card_list is the adapter's backing list. getCard refills it in place and then notifies the
     * adapter, so the list object must not be replaced.
     */
    CardHorizAdapter mAdapter;
    List<CardBO> card_list = new ArrayList<>();

    /**
     * Cache opened in initView and written by the confirm button of the storage notice dialog.
     */
    ACache mAcache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The cache is taken from the host activity, so it is ready before any dialog can write to
        // it.
        mAcache = ACache.get(mActivity);
        // The card strip scrolls sideways. Nested scrolling is off so it does not fight the
        // scrolling of the page around it.
        recyclerCard.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerCard.setNestedScrollingEnabled(false);
        recyclerCard.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CardHorizAdapter(mActivity, card_list);
        recyclerCard.setAdapter(mAdapter);
        // A tapped card opens CardActivity with the adapter position under "position". The "more"
        // button opens the same screen without that extra.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mActivity.jumpToOtherActivity(new Intent(mActivity, CardActivity.class).putExtra("position", position), false);
            }
        });

        // The label shows "V" followed by the app's version name. The About Us entry later passes
        // this same text on.
        nowVersion.setText("V" + VersionUtil.getVersionName(mActivity));
        // initData runs first so the panel reflects the stored user before any network answer
        // comes back. The version and banner requests follow, and their results are only used
        // later by taps.
        initData();

        getVersoon();
        getVipIntroduce();
    }

    @Override
    protected void setListener() {

    }


    /**
     * Draws the user panel from UserManager.getUser(). It is called from initView and again after
     * every successful member refresh.
     */
    @Override
    protected void initData() {
        // With no user, the info panel, card strip, share button and banner image are all hidden,
        // and no card request is made.
        if (UserManager.getUser() == null) {
            lyInfo.setVisibility(View.GONE);
            lyCard.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);
            imgVip.setVisibility(View.GONE);
        } else {
            // The card request goes out first. Its answer arrives later and may show or hide
            // lyCard again, overriding the VISIBLE set below.
            getCard();
            // The avatar is center-cropped and then rounded with radius 6. The source is
            // disk-cached, and default_head shows until it loads.
            Glide.with(mActivity)
                    .load(UserManager.getUser().getMemberAvator())
                    .asBitmap()
                    .transform(new CenterCrop(mActivity), new GlideRoundTransform(mActivity, 6))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.default_head)
                    .dontAnimate().into(userLogo);

            userName.setText(UserManager.getUser().getMemberName());
            // Balance, coupon count and card count are shown as the strings the user object
            // returns, with no formatting here.
            tvPack.setText(UserManager.getUser().getAndroidBalance());
            yhjNum.setText(UserManager.getUser().getCouponCount());
            myCardNum.setText(UserManager.getUser().getCardCount());
            btnShare.setVisibility(View.VISIBLE);
            lyCard.setVisibility(View.VISIBLE);
            // The VIP branch shows the VIP block with its expiry line and the intro entry, and
            // hides the banner image. The other branch shows the non-VIP block and the banner
            // image instead.
            if ("1".endsWith(UserManager.getUser().getIsVip())) {
                lyVip.setVisibility(View.VISIBLE);
                lyNoVip.setVisibility(View.GONE);
                lyVipIntro.setVisibility(View.VISIBLE);
                imgVip.setVisibility(View.GONE);
                // The expiry date passes through AppUtil.TimeShow before the prefix and the
                // trailing ">>" are added.
                vipTime.setText("到期时间：" + AppUtil.TimeShow(UserManager.getUser().getVipEndDay()) + ">>");
            } else {
                lyVip.setVisibility(View.GONE);
                lyNoVip.setVisibility(View.VISIBLE);
                lyVipIntro.setVisibility(View.GONE);
                imgVip.setVisibility(View.VISIBLE);
            }
            lyInfo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Posts an empty parameter map to getCardList, then fills the horizontal card strip from the
     * answer.
     */
    private void getCard() {
        HashMap<String, Object> map = new HashMap<>();
        FeioouService.postOkhttp(mActivity, map, ServiceInterface.getCardList, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String message, String data) {
                // The answer can arrive after the fragment has left its activity or the activity
                // is closing. In that case nothing is drawn.
                if (getActivity() == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (getActivity().isDestroyed() || getActivity().isFinishing())) {
                    return;
                }
                // After onDestroyView ButterKnife has cleared the bound views, so a late answer
                // is dropped.
                if (lyCard == null) {
                    return;
                }


                // On failure the strip is left as it was. On success an empty or null list hides
                // the strip, and a non-empty list replaces card_list and redraws it.
                if (success) {
                    List<CardBO> list = JSON.parseArray(data, CardBO.class);
                    if (list != null && list.size() > 0) {
                        lyCard.setVisibility(View.VISIBLE);
                        card_list.clear();
                        card_list.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        lyCard.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout, so binding has to come after super returns the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields. Network callbacks that land after this point must test
        // them before use.
        unbinder.unbind();
    }

    @OnClick({R.id.ly_card, R.id.btn_more_card, R.id.img_vip, R.id.ly_vip_intro, R.id.btn_openvip, R.id.btn_help, R.id.btn_set, R.id.btn_share,
            R.id.user_logo, R.id.user_name, R.id.ly_mypack, R.id.ly_pack, R.id.ll_down, R.id.ll_dc, R.id.ll_dyj, R.id.ll_wxkf, R.id.ll_updata, R.id.ll_us,
            R.id.ll_jl, R.id.ll_jyk, R.id.ll_sc, R.id.ll_zr, R.id.ly_vip})
    public void onViewClicked(View view) {


        // Taps are dispatched on the view id. A case that returns early skips the navigation in
        // it.
        switch (view.getId()) {
            case R.id.ly_card:
                // ly_card is registered but has no action of its own.
                break;

            case R.id.btn_more_card:
                mActivity.jumpToOtherActivity(new Intent(mActivity, CardActivity.class), false);
                break;
            case R.id.ly_vip://开通vip
            case R.id.btn_openvip:
                // When login is missing, isLogin opens the login screen and its result stops the
                // handler before the pay screen opens.
                if (!UserManager.isLogin(mActivity)) return;


                // When banner_list is not empty and its first entry has jump type "4", that
                // entry's jump image is passed to VipPayActivity as "img". When the banner has not
                // loaded yet, the pay screen opens without the extra.
                if (banner_list.size() > 0 && banner_list.get(0).getJumpType().equals("4")) {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, VipPayActivity.class).putExtra("img", banner_list.get(0).getJumpImgShow()), false);
                } else {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, VipPayActivity.class), false);
                }
                break;

            case R.id.btn_help://使用教程
                mActivity.jumpToOtherActivity(new Intent(mActivity, CommonProListActivity.class), false);
                break;
            case R.id.btn_set://设置
                mActivity.jumpToOtherActivity(new Intent(mActivity, SettingActivity.class), false);
                break;

            case R.id.img_vip:
            case R.id.ly_vip_intro:
                // The same first-banner test decides the intro entry. If banner_list is empty or
                // its first jump type is not "4", the tap does nothing.
                if (banner_list.size() > 0 && banner_list.get(0).getJumpType().equals("4")) {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, AdIntroduceActivity.class).putExtra("img", banner_list.get(0).getJumpImgShow()), false);
                }
                break;
            case R.id.btn_share:
                if (!UserManager.isLogin(mActivity)) return;
                // The invite page is opened inside WebDataActivity, with the user's token appended
                // to the query.
                mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class).putExtra("url", "https://app.service.example/gpt/#/analysis/invite?token=" + UserManager.getUser().getToken()), false);
                break;

            case R.id.user_logo:
            case R.id.user_name:
                if (!UserManager.isLogin(mActivity)) return;
                mActivity.jumpToOtherActivity(new Intent(mActivity, PersonalActivity.class), false);
                break;

            case R.id.ly_mypack:
                mActivity.jumpToOtherActivity(new Intent(mActivity, MyPackActivity.class), false);
                break;
            case R.id.ly_pack:
                mActivity.jumpToOtherActivity(new Intent(mActivity, BanlancePayActivity.class), false);
                break;
            case R.id.ll_sc://我的收藏
                if (!UserManager.isLogin(mActivity)) return;
                mActivity.jumpToOtherActivity(new Intent(mActivity, MyCollectActivity.class), false);
                break;
            case R.id.ll_jyk://经验库
                if (!UserManager.isLogin(mActivity)) return;
                // This entry and the next one open web pages that carry the current token in the
                // fragment query. They need a logged-in user because getToken is read from
                // UserManager.getUser().
                mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class).putExtra("url", "https://app.service.example/gpt#/experienceAndCollect?jump=app&type=collect&token=" + UserManager.getUser().getToken()), false);
                break;
            case R.id.ll_dc://我的大盘
                if (!UserManager.isLogin(mActivity)) return;
                mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class).putExtra("url", "https://app.service.example/gpt#/analysis/my?token=" + UserManager.getUser().getToken()), false);
                break;
            case R.id.ll_dyj://我的优惠券
                if (!UserManager.isLogin(mActivity)) return;
                mActivity.jumpToOtherActivity(new Intent(mActivity, MyCouponActivity.class), false);
                break;
            case R.id.ll_zr://我的账号
                if (!UserManager.isLogin(mActivity)) return;
                mActivity.jumpToOtherActivity(new Intent(mActivity, MyMdyActivity.class), false);
                break;
            case R.id.ll_down://我的下载
                if (!UserManager.isLogin(mActivity)) return;
                mActivity.jumpToOtherActivity(new Intent(mActivity, MyDownActivity.class), false);
                break;
            case R.id.ll_jl://建议吐槽
                if (!UserManager.isLogin(mActivity)) return;
                mActivity.jumpToOtherActivity(new Intent(mActivity, MyBugActivity.class), false);
                break;
            case R.id.ll_wxkf://微信客服
                // Android 13 and later check only READ_MEDIA_IMAGES. Older versions need both read
                // and write storage. If any needed permission is missing, the host activity shows
                // its prompt and the QR dialog is not opened on this tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        mActivity.showPowerDialog("客户二维码功能需要授权手机的存储读写权限", new String[]{android.Manifest.permission.READ_MEDIA_IMAGES});

                        return;
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                            ||
                            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        mActivity.showPowerDialog("客户二维码功能需要授权手机的存储读写权限", new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        return;
                    }
                }

                // This is reached only when the permissions already hold, so the dialog's save
                // button normally saves at once.
                showNoticeView();
                break;
            case R.id.ll_us:
                // The stored "system_set" value is read as a string, with "" as the default. When
                // nothing is stored, the About Us screen does not open.
                String set = SPUtil.get(mActivity, "system_set", "").toString();
                if (!TextUtils.isEmpty(set)) {
                    SetingBO setBO = JSON.parseObject(set, SetingBO.class);

                    // The version extra is the label text, for example "V" plus the version name
                    // set in initView.
                    mActivity.jumpToOtherActivity(new Intent(mActivity, AboutUsActivity.class).putExtra("version", (nowVersion.getText().toString())), false);
                }
                break;
            case R.id.ll_updata:
                // manager is set only after getVersoon gets a usable answer. A tap before then, or
                // with no newer version, shows the up-to-date toast instead of the dialog.
                if (manager != null && manager.hasNewVersion()) {
                    if (info != null) {
                        showPopView(info);
                    }
                } else {
                    mActivity.toast("已是最新版本");
                }

                break;
        }

    }


    /**
     * The listeners below dismiss through this field. show() assigns it before any click can
     * arrive.
     */
    AlertDialog powerDialog;
    private AlertDialog.Builder powerDialogBuild;

    /**
     * Shows a non-cancelable notice about storage use. Confirming dismisses it and stores
     * READ_EXTERNAL_STORAGE_REFUSE = true in the ACache.
     */
    private void showPopView() {
        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_power, null);
        powerDialogBuild = new AlertDialog.Builder(mActivity);

        TextView cancel = dialogView.findViewById(R.id.cancle);
        TextView comfirm = dialogView.findViewById(R.id.comfirm);

        TextView textView = dialogView.findViewById(R.id.content);
        textView.setText("保存图片需要使用APP的存储权限，请您熟知");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powerDialog.dismiss();

            }
        });
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powerDialog.dismiss();

                mAcache.put("READ_EXTERNAL_STORAGE_REFUSE", true);

            }
        });
        powerDialogBuild.setView(dialogView);
        powerDialogBuild.setCancelable(false);
        // show() is skipped when the activity is already destroyed. powerDialog then keeps its
        // previous value.
        if (!mActivity.isDestroyed()) {
            powerDialog = powerDialogBuild.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Uri uri = data.getData();
            Log.e("TAG", "Uri: " + uri.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/pdf");
        }

    }

    /**
     * Assigned from show() at the end of showNoticeView. The cancel and confirm listeners read it
     * when tapped.
     */
    AlertDialog noticeDialog;
    private AlertDialog.Builder noticeDialogBuild;

    /**
     * Shows the customer-service QR code in a non-cancelable dialog, and lets the user save the
     * image to the gallery.
     */
    private void showNoticeView() {
        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.pop_wxkf, null);
        noticeDialogBuild = new AlertDialog.Builder(mActivity);
        ImageView img = dialogView.findViewById(R.id.img);
        TextView cancel = dialogView.findViewById(R.id.cancle);
        TextView comfirm = dialogView.findViewById(R.id.comfirm);

        // A one-element array, so the Glide target and the confirm listener can share a mutable
        // slot. It holds null until onResourceReady stores the loaded bitmap.
        Bitmap[] save_bitmap = {null};

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();

            }
        });
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As for the ll_wxkf entry, Android 13 and later need READ_MEDIA_IMAGES; older
                // versions need both external storage permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        &&
                        ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    noticeDialog.dismiss();
                    SaveBitmapToPhoto.saveImageToGallery(mActivity, save_bitmap[0], "qywx");
                } else {

                    // The same permissions are requested with request code 0. The dialog stays
                    // open until they are granted.
                    requestPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? new String[]{android.Manifest.permission.READ_MEDIA_IMAGES}
                            : new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);

                }

            }
        });

        // Glide delivers the decoded bitmap here. It is both shown in the dialog and kept for
        // saving.
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap arg0,
                                        GlideAnimation<? super Bitmap> glideAnimation) {
                save_bitmap[0] = arg0;
                img.setImageBitmap(arg0);

            }
        };
        // Loading is tied to this fragment's lifecycle through Glide.with(this). default_image
        // shows until code_wxkf is decoded.
        Glide.with(this)
                .load(R.drawable.code_wxkf).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.default_image).dontAnimate()
                .into(target);

        noticeDialogBuild.setView(dialogView);
        noticeDialogBuild.setCancelable(false);


        // No destroyed-activity check is made here. The caller runs from a tap while the fragment
        // is on screen.
        noticeDialog = noticeDialogBuild.show();
    }


    /**
     * Set by show() in showPopView(UpdateBean). Both buttons dismiss through it.
     */
    AlertDialog updataDialog;
    private AlertDialog.Builder updataDialogBuild;

    /**
     * Asks getNewVersion for type "1". On success it keeps the parsed UpdateBean in info and
     * builds manager from it. Nothing is shown until the user taps the update entry.
     */
    private void getVersoon() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "1");
        FeioouService.postOkhttp(mActivity, map, ServiceInterface.getNewVersion, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String message, String data) {
                if (success) {
                    info = JSON.parseObject(data, UpdateBean.class);
                    // manager is built only when versionNum has more than one character. "1.2"
                    // passes, while "1", an empty value or a missing value leaves manager
                    // unchanged.
                    if (info != null && info.getVersionNum() != null && info.getVersionNum().length() > 1) {
                        manager = UpdateManager.getInstance(mActivity, info);
                    }
                }
            }
        });

    }

    /**
     * Both fields start null and are written only by the getVersoon callback. The ll_updata tap
     * tests both before showing the dialog.
     */
    private UpdateBean info;
    private UpdateManager manager;

    /**
     * Shows the update dialog for updateBean. The content is rendered as HTML, and the title is
     * "V" plus the version number.
     */
    private void showPopView(UpdateBean updateBean) {
        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.pop_update_equitment, null);
        updataDialogBuild = new AlertDialog.Builder(mActivity);

        // The view with id comfirm opens the store link and the one with id cancle only dismisses.
        TextView comfirm = dialogView.findViewById(R.id.comfirm);
        TextView cancel = dialogView.findViewById(R.id.cancle);

        TextView textView = dialogView.findViewById(R.id.content);
        textView.setText(updateBean != null ? Html.fromHtml(updateBean.getContent()) : "未知");

        TextView version = dialogView.findViewById(R.id.version);
        version.setText("V" + updateBean.getVersionNum());
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://url.cloud.huawei.com/ruhLY1vi7K?shareTo=qrcode");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                updataDialog.dismiss();
                // A force flag of "1" also finishes the host activity after the link is opened and
                // the dialog is dismissed. Any other value keeps the app running.
                if (updateBean.getIs_force().equals("1")) {
                    mActivity.finish();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataDialog.dismiss();

            }

        });
        updataDialogBuild.setView(dialogView);
        // This dialog can be dismissed with back or an outside tap, unlike the two notice dialogs.
        updataDialogBuild.setCancelable(true);

        updataDialog = updataDialogBuild.show();
    }

    /**
     * Asks the system for a GET_CONTENT picker with any MIME type, pointed at the given path. A
     * path that does not exist returns at once.
     */
    private void openAssignFolder(String path) {
        File file = new File(path);
        if (null == file || !file.exists()) {
            return;
        }

        /*file是要打开的文件*/
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//accept any type (MIME type)

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //set MIME type: set to any type
        intent.setDataAndType(Uri.fromFile(file), "*/*");

        //start activity
        try {
            // Request code 0 delivers the picked item to onActivityResult. With no handler
            // installed, the ActivityNotFoundException is caught and only logged.
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled by getVipIntroduce. Only element 0 is read, by the banner image and by the VIP and
     * intro taps.
     */
    private List<RotationChartBO> banner_list = new ArrayList<>();

    /**
     * Fetches banners for place "2" and loads the first one's image into imgVip, rounded with
     * radius 10.
     */
    public void getVipIntroduce() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("thePlace", "2");
        FeioouService.postOkhttp(mActivity, map, ServiceInterface.getBanner, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String message, String data) {
                if (getActivity() == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (getActivity().isDestroyed() || getActivity().isFinishing())) {
                    return;
                }
                // This callback also requires isAdded() and a bound imgVip, because it loads into
                // imgVip through this fragment's host activity.
                if (!isAdded() || imgVip == null) {
                    return;
                }
                if (success) {
                    List<RotationChartBO> list = JSON.parseArray(data, RotationChartBO.class);

                    // An empty or null answer returns before clearing, so the earlier banner_list
                    // and image stay in place.
                    if (list == null || list.size() < 1) return;
                    banner_list.clear();
                    banner_list.addAll(list);

                    // The image URL comes from the first entry. The same entry's jump type and
                    // jump image later decide what the VIP taps open.
                    Glide.with(mActivity)
                            .load(banner_list.get(0).getBannerImgShow())
                            .asBitmap()
                            .transform(new CenterCrop(mActivity), new GlideRoundTransform(mActivity, 10))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(imgVip);

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        // The member record is refreshed on every resume, but only while a user is stored, so
        // returning from login or payment redraws the panel.
        if (UserManager.getUser() != null) {
            getUserData();
        }
    }

    /**
     * Posts an empty map to member_info and replaces the stored user with the answer.
     */
    private void getUserData() {
        HashMap<String, Object> map = new HashMap<>();


        FeioouService.postOkhttp(mActivity, map, ServiceInterface.member_info, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String message, String data) {
                if (getActivity() == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (getActivity().isDestroyed() || getActivity().isFinishing())) {
                    return;
                }


                if (success) {
                    UserBO bo = JSON.parseObject(data, UserBO.class);
                    // The member answer is given the token from the previous stored user before
                    // replacing it, so later token-based links keep working.
                    bo.setToken(UserManager.getUser().getToken());
                    UserManager.setUser(bo);
                    // Redraws the whole panel from the new user, which also starts another getCard
                    // request. After onDestroyView there is no panel to redraw.
                    if (lyInfo != null) {
                        initData();
                    }
                }
            }
        });
    }
}
