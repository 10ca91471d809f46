/*
 * Shows one document, found by the datafileId extra, and lets the user collect, share, download or
 * buy it. Each onResume fetches the detail into mFile. initData then either renders the file in a
 * PDFView when it is unlocked, or shows its cover with a membership or payment prompt. An unlocked
 * PDF gets a temporary URL from the downFile request, and other types use pdfUrlShow. Either way
 * DownloadUtil saves a local file that loadPdf opens. mFile is null until the first detail request
 * succeeds, and the download and share handlers check for that before using it.
 */
package com.evredex.zhirun.views.file;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.framework.util.CommonFunction;
import com.evredex.zhirun.model.CollectBO;
import com.evredex.zhirun.model.FileBO;
import com.evredex.zhirun.model.FileListBO;
import com.evredex.zhirun.tools.DownloadUtil;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.utils.ShareFileUtils;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.order.CreateOrderActivity;
import com.evredex.zhirun.views.order.VipPayActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileDetailActivity extends BaseActivity {

    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.tv_include_right)
    TextView tvIncludeRight;
    @BindView(R.id.iv_include_right2)
    ImageView ivIncludeRight2;
    @BindView(R.id.iv_include_right3)
    ImageView ivIncludeRight3;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.btn_vip)
    TextView btnVip;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.operation_ly)
    LinearLayout operationLy;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.PDFView)
    PDFView PDFView;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.empty_view)
    ImageView emptyView;

    /**
     * Comes from the launching intent and is the key sent with the detail, collect and downFile
     * requests.
     */
    private String datafileId;
    /**
     * Created by showType and dismissed by its cancel option, its image option, or a successful
     * share download.
     */
    private PopupWindow popupWindow;
    /**
     * The latest parsed detail; it is replaced on each successful getDetail and read by the click
     * handlers.
     */
    private FileListBO mFile;
    /**
     * Comes from the intent, separate from mFile.isDown(). It only decides whether the collect and
     * download buttons appear.
     */
    boolean down;
    /**
     * Chooses the order branch in onViewClicked: when true, the order uses type 2 and the intent's
     * objectId extra instead of the file's own id.
     */
    boolean zt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_detail);
        ButterKnife.bind(this);
        datafileId = getIntent().getStringExtra("datafileId");
        down = getIntent().getBooleanExtra("down", false);
        // The title is set only when the extra is non-empty, so otherwise the layout's default
        // text stays.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            tvIncludeTitle.setText(getIntent().getStringExtra("title"));
        }
        if (down) {
            ivIncludeRight.setVisibility(View.GONE);
            ivIncludeRight3.setVisibility(View.GONE);
        } else {
            ivIncludeRight.setVisibility(View.VISIBLE);
            ivIncludeRight3.setVisibility(View.VISIBLE);
        }
        // The collect icon starts as not collected and is corrected by initData once the detail
        // arrives.
        ivIncludeRight.setImageResource(R.drawable.ic_cj_unsc);
        ivIncludeRight2.setImageResource(R.drawable.ic_cj_share);
        ivIncludeRight3.setImageResource(R.drawable.ic_download);
        zt = getIntent().getBooleanExtra("zt", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is fetched again on every resume. Coming back from the order or VIP screens
        // then shows the current unlock state without a restart.
        getDetail();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void getDetail() {
        showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("datafileId", datafileId);
        FeioouService.postOkhttp(this, map, ServiceInterface.getFileDetail, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccessRequest, String message, String object) {
                // The loading indicator is posted to the UI thread and dismissed whether the
                // request succeeded or not.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
                // On failure mFile keeps its earlier value and the screen is left as it was.
                if (isSuccessRequest) {
                    FileListBO model = JSON.parseObject(object, FileListBO.class);
                    mFile = model;
                    initData();
                }
            }
        });
    }

    private void initData() {
        // The collect icon reflects the server's state each time the detail is applied.
        if (mFile.isCollect()) {
            ivIncludeRight.setImageResource(R.drawable.ic_cj_sc);
        } else {
            ivIncludeRight.setImageResource(R.drawable.ic_cj_unsc);
        }
        // The price starts hidden and becomes visible only in the paid branch below.
        priceTv.setVisibility(View.GONE);
        if (mFile.isDown()) {
            // A file type ending in pdf, such as pdf, is fetched through getPdf. Any other type
            // downloads pdfUrlShow directly, and both paths end in loadPdf.
            if (mFile.getFileType().endsWith("pdf")) {
                //pdf文件显示
                getPdf();
            } else {
                getFile(mFile.getPdfUrlShow());
            }
            PDFView.setVisibility(View.VISIBLE);
            cover.setVisibility(View.GONE);
            operationLy.setVisibility(View.GONE);

        } else {
            Glide.with(this).load(mFile.getCoverShow()).asBitmap().dontAnimate().into(cover);
            PDFView.setVisibility(View.GONE);
            cover.setVisibility(View.VISIBLE);
            operationLy.setVisibility(View.VISIBLE);
            // When the file is VIP-free, the membership button replaces the pay button.
            if ("1".equals(mFile.getIsVipFree())) {
                //会员免费
                noticeTv.setText("专属文档需成为会员后可免费下载");
                btnVip.setVisibility(View.VISIBLE);
                btnPay.setVisibility(View.GONE);
            } else {
                //需要付费
                if (!TextUtils.isEmpty(mFile.getPrice())) {
                    //确定是付费文档
                    noticeTv.setText("此为付费文档:");
                    priceTv.setText("￥" + mFile.getPrice());
                    priceTv.setVisibility(View.VISIBLE);
                    btnVip.setVisibility(View.GONE);
                    btnPay.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Downloads the URL to a file named after mFile's file name, shows progress in a horizontal
     * dialog, and opens the result in the PDFView. mFile must be set before this is called.
     */
    public void getFile(final String url) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("加载文件");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();
        DownloadUtil.get().download(url, mFile.getFileName(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Log.e("注意", "下载成功");
                dialog.dismiss();
                loadPdf(file.getAbsolutePath());
            }

            @Override
            public void onDownloading(int progress) {
                Log.e("注意", progress + "%");
                dialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                Log.e("注意", "下载失败");
                dialog.dismiss();
            }
        });
    }

    /**
     * Pages scroll vertically with no gap between them, starting at the first page, with no
     * password supplied. A load error reveals emptyView over the viewer.
     */
    private void loadPdf(String abolutePath) {
        PDFView.fromFile(new File(abolutePath))
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                })
                .defaultPage(0)
                .onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {

                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {

                    }
                })
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {

                    }
                })
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .spacing(0)
                .load();
    }

    /**
     * Sends type 2 with this file's id to toggle its collected state. The icon is then set from
     * the state in the server's reply, not flipped locally, and the server message is shown as a
     * toast.
     */
    public void collect() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("objectId", datafileId);
        FeioouService.postOkhttp(this, map, ServiceInterface.collectObject, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccessRequest, String message, String object) {
                if (isSuccessRequest) {
                    CollectBO model = JSON.parseObject(object, CollectBO.class);
                    if (model.isCollect()) {
                        ivIncludeRight.setImageResource(R.drawable.ic_cj_sc);
                    } else {
                        ivIncludeRight.setImageResource(R.drawable.ic_cj_unsc);
                    }
                    toast(message);
                }
            }
        });
    }

    /**
     * Asks downFile for the file's temporary URL and hands it to getFile. Nothing is shown if the
     * request fails.
     */
    public void getPdf() {
        Map<String, Object> map = new HashMap<>();
        map.put("datafileId", datafileId);
        FeioouService.postOkhttp(this, map, ServiceInterface.downFile, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccessRequest, String message, String object) {
                if (isSuccessRequest) {
                    final FileBO model = JSON.parseObject(object, FileBO.class);
                    getFile(model.getTempUrl());
                }
            }
        });
    }

    /**
     * Saves the file in the local download list rather than fetching its bytes. The list is kept
     * as a JSON array in the DOWNLOAD_FILE preference.
     */
    public void getDownFile() {
        Map<String, Object> map = new HashMap<>();
        map.put("datafileId", datafileId);
        FeioouService.postOkhttp(this, map, ServiceInterface.downFile, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccessRequest, String message, String object) {
                if (isSuccessRequest) {
                    final FileBO model = JSON.parseObject(object, FileBO.class);
                    List<FileBO> temp;
                    // An empty or missing preference starts a new list; otherwise the stored array
                    // is parsed back into FileBO records.
                    if(!TextUtils.isEmpty(SPUtil.get(FileDetailActivity.this,"DOWNLOAD_FILE","").toString()) ){
                        temp=JSON.parseArray(SPUtil.get(FileDetailActivity.this,"DOWNLOAD_FILE","").toString(),FileBO.class);
                    }else{
                        temp=new ArrayList<>();
                    }
                    model.setDatafileId(datafileId);
                    // The new record goes first, so the list is newest first. The same file
                    // downloaded twice appears twice.
                    temp.add(0,model);
                    SPUtil.put(FileDetailActivity.this, "DOWNLOAD_FILE", JSON.toJSONString(temp));
                    toast("下载成功，前往个人中心—我的下载中查看");
                }
            }
        });
    }


    /**
     * Fetches a fresh temporary URL, downloads the file, registers it with the media scanner and
     * DownloadManager, and then opens the system share flow for the local path.
     */
    public void shareFile() {
        Map<String, Object> map = new HashMap<>();
        map.put("datafileId", datafileId);
        FeioouService.postOkhttp(this, map, ServiceInterface.downFile, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccessRequest, String message, String object) {
                if (isSuccessRequest) {
                    final FileBO model = JSON.parseObject(object, FileBO.class);
                    DownloadUtil.get().download(model.getTempUrl(), model.getFileName(), new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }

                            Log.e("注意", "下载成功" + file.getAbsolutePath());
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                            sendBroadcast(intent);
                            DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                            // The MIME type is looked up from the model's type used as a file
                            // extension. application/octet-stream is used when no mapping exists.
                            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(model.getType());
                            // Registered as scannable with no notification, using the file name as
                            // both title and description.
                            dm.addCompletedDownload(file.getName(), file.getName(), true, mime != null ? mime : "application/octet-stream", file.getAbsolutePath(), file.length(), false);
                            ShareFileUtils.shareFile(FileDetailActivity.this, file.getAbsolutePath());
                        }

                        @Override
                        public void onDownloading(int progress) {
                            Log.e("注意", progress + "%");
                        }

                        @Override
                        public void onDownloadFailed() {
                            Log.e("注意", "下载失败");
                        }
                    });

                }
            }
        });
    }

    @OnClick({R.id.iv_include_back, R.id.iv_include_right, R.id.iv_include_right2, R.id.btn_vip, R.id.btn_pay, R.id.iv_include_right3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                //订单
                if (!UserManager.isLogin(this)) {
                    return;
                }
                // For example, zt false creates order type 1 for mFile's id, while zt true creates
                // order type 2 for the objectId passed in by the caller.
                if (!zt) {
                    jumpToOtherActivity(new Intent(this, CreateOrderActivity.class).putExtra("orderType", "1").putExtra("objectId", mFile.getDatafileId()), false);
                } else {
                    String objectId = getIntent().getStringExtra("objectId");
                    jumpToOtherActivity(new Intent(this, CreateOrderActivity.class).putExtra("orderType", "2").putExtra("objectId", objectId), false);
                }
                break;
            case R.id.btn_vip:
                if (!UserManager.isLogin(this)) {
                    return;
                }
                jumpToOtherActivity(new Intent(this, VipPayActivity.class), false);
                break;
            case R.id.iv_include_back:
                finish();
                break;
            case R.id.iv_include_right3:
                //下载
                if (mFile == null || !mFile.isDown()) {
                    toast("请先解锁该文档");
                    return;
                }
                getDownFile();
                break;
            case R.id.iv_include_right:
                //收藏
                if (!UserManager.isLogin()) {
                    toast("未登录，无法收藏");
                    return;
                }
                collect();
                break;
            case R.id.iv_include_right2:
                //分享
                if (!UserManager.isLogin()) {
                    toast("未登录，分享失败");
                    return;
                }
                // Sharing needs both login and an unlocked file before the share popup opens.
                if (mFile == null || !mFile.isDown()) {
                    toast("请先解锁该文档");
                    return;
                }
                showType(titleLy);
                break;
        }
    }

    /**
     * Opens the share choice popup centred horizontally on the given anchor, here the title bar.
     * The image option opens ShareImgActivity with the cover URL as its path. The file option
     * starts shareFile, which closes the popup only after the download succeeds.
     */
    private void showType(View view) {
        View inflate = getLayoutInflater().inflate(R.layout.pop_share_type, null);
        popupWindow = CommonFunction.getInstance().InitPopupWindow(this, inflate, view, Gravity.CENTER_HORIZONTAL, 0, 0, 0.5f, false);
        TextView cancle = inflate.findViewById(R.id.cancle);
        LinearLayout type_img = inflate.findViewById(R.id.type_img);
        LinearLayout type_file = inflate.findViewById(R.id.type_file);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        type_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                jumpToOtherActivity(new Intent(FileDetailActivity.this, ShareImgActivity.class).putExtra("path", mFile.getCoverShow()), false);
            }
        });
        type_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareFile();
            }
        });


    }
}
