/*
 * Shows a downloadable tool document as a PDF and offers share, save-to-downloads and purchase
 * actions. onCreate reads the tool id, title, URLs and file type from the launching intent;
 * onResume then loads the document, either by asking the server's downTool endpoint for a download
 * URL when fileType is "pdf" or by downloading the intent's url directly. The downloaded file is
 * rendered in the PDFView, and a load error reveals the empty view. Sharing first needs a login
 * and storage permissions, then opens a popup whose file option downloads the file again and
 * passes it to the share helper. Download records are kept as a JSON list in shared preferences
 * under DOWNLOAD_FILE.
 */
package com.evredex.zhirun.views.file;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileToolDetailActivity extends BaseActivity {
    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.tv_include_right)
    TextView tvIncludeRight;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.PDFView)
    PDFView PDFView;
    @BindView(R.id.empty_view)
    ImageView emptyView;
    @BindView(R.id.iv_include_right2)
    ImageView ivIncludeRight2;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.operation_ly)
    LinearLayout operationLy;
    @BindView(R.id.btn_vip)
    TextView btnVip;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.iv_include_right3)
    ImageView ivIncludeRight3;
    /**
     * Sent to the server as toolId or objectId, and stored on saved download records.
     */
    private String datafileId;
    /**
     * When true, the download button (iv_include_right3) is hidden.
     */
    boolean down;
    /**
     * Used as the file name passed to DownloadUtil; replaced by the intent's title when that is
     * non-empty, otherwise stays "1".
     */
    String title = "1";
    /**
     * Download URL for types other than "pdf"; also written as downUrl into saved download
     * records.
     */
    String url;
    /**
     * Passed to ShareImgActivity as its "path" extra when the user chooses image sharing.
     */
    String file_url;
    /**
     * Only the exact value "pdf" selects the server lookup in onResume; it is also stored as the
     * type of saved download records.
     */
    String fileType;

    private FileListBO mFile;
    /**
     * Holds the most recent share popup so the cancel and share actions can dismiss it.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_detail);
        ButterKnife.bind(this);
        down = getIntent().getBooleanExtra("down", false);
        datafileId = getIntent().getStringExtra("datafileId");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            tvIncludeTitle.setText(getIntent().getStringExtra("title"));
            title = getIntent().getStringExtra("title");
        }
        file_url = getIntent().getStringExtra("file_url");
        url = getIntent().getStringExtra("url");
        fileType = getIntent().getStringExtra("fileType");
        if (down) {
            ivIncludeRight3.setVisibility(View.GONE);
        } else {
            ivIncludeRight3.setVisibility(View.VISIBLE);
        }
        ivIncludeRight2.setImageResource(R.drawable.ic_cj_share);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a purchase or share screen downloads and
        // renders the document again.
        if ("pdf".equals(fileType)) {
            getPdf();
        } else {
            Log.e("url", url);
            getFile(url);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows a horizontal progress dialog while DownloadUtil fetches url under the name in title.
     * Progress values go straight to the dialog's bar, success dismisses it and renders the file,
     * and failure only dismisses it, leaving the viewer as it was.
     */
    public void getFile(String url) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("加载文件");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();
        DownloadUtil.get().download(url, title, new DownloadUtil.OnDownloadListener() {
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
     * Renders the local file with vertical scrolling from page 0, double-tap zoom, no annotations,
     * no password and no page spacing.
     */
    private void loadPdf(String path) {
        PDFView.fromFile(new File(path))
                .defaultPage(0)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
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
                .onError(new OnErrorListener() {
                    // A file that cannot be parsed or opened reveals the empty-state image instead
                    // of the document.
                    @Override
                    public void onError(Throwable t) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                })
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0)
                .load();
    }

    /**
     * Asks downTool for this tool's download URL; on success the parsed FileBO's downUrl is
     * downloaded and shown, and a failed request shows nothing further.
     */
    public void getPdf() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("toolId", datafileId);
        FeioouService.postOkhttp(FileToolDetailActivity.this, params, ServiceInterface.downTool, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String msg, String json) {
                if (success) {
                    FileBO obj = JSON.parseObject(json, FileBO.class);
                    getFile(obj.getDownUrl());

                }
            }
        });
    }

    /**
     * Posts type "2" with this tool's id to the collect endpoint; the returned collect flag picks
     * the icon, and the server's message is shown as a toast.
     */
    public void collect() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "2");
        params.put("objectId", datafileId);
        FeioouService.postOkhttp(FileToolDetailActivity.this, params, ServiceInterface.collectObject, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String msg, String json) {
                if (success) {
                    CollectBO obj = JSON.parseObject(json, CollectBO.class);
                    if (obj.isCollect()) {
                        ivIncludeRight.setImageResource(R.drawable.ic_cj_sc);
                    } else {
                        ivIncludeRight.setImageResource(R.drawable.ic_cj_unsc);
                    }
                    toast(msg);
                }
            }
        });
    }

    /**
     * Calls downTool and, on success, records the tool as downloaded without fetching the file
     * here. The stored list is read, the new record is put at index 0 so the newest comes first,
     * and the whole list is written back as JSON. An empty or missing preference starts a fresh
     * list.
     */
    public void getDownFile() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("toolId", datafileId);
        FeioouService.postOkhttp(FileToolDetailActivity.this, params, ServiceInterface.downTool, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String msg, String json) {
                if (success) {
                    FileBO obj = JSON.parseObject(json, FileBO.class);
                    List<FileBO> list = new ArrayList<>();
                    if (!TextUtils.isEmpty(SPUtil.get(FileToolDetailActivity.this, "DOWNLOAD_FILE", "").toString())) {
                        list = JSON.parseArray(SPUtil.get(FileToolDetailActivity.this, "DOWNLOAD_FILE", "").toString(), FileBO.class);
                    }
                    // The record keeps the activity's own url and fileType rather than the
                    // server's values, together with a flag marking it as a tool.
                    obj.setTool(true);
                    obj.setDownUrl(url);
                    obj.setDatafileId(datafileId);
                    obj.setType(fileType);
                    list.add(0, obj);
                    SPUtil.put(FileToolDetailActivity.this, "DOWNLOAD_FILE", JSON.toJSONString(list));
                    toast("下载成功，前往个人中心—我的下载中查看");
                }
            }
        });
    }

    /**
     * Fetches the download URL from downTool, downloads the file under the server's file name, and
     * on success hands it to the share helper. The popup stays open until that download succeeds.
     */
    public void shareFile() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("toolId", datafileId);
        FeioouService.postOkhttp(FileToolDetailActivity.this, params, ServiceInterface.downTool, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String msg, String json) {
                if (success) {
                    FileBO obj = JSON.parseObject(json, FileBO.class);
                    DownloadUtil.get().download(obj.getDownUrl(), obj.getFileName(), new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            Log.e("注意", "下载成功" + file.getAbsolutePath());
                            // The media scanner broadcast makes the new file visible to other apps
                            // that list media.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                            // The server's type is treated as a file extension; for example "pdf"
                            // maps to "application/pdf", while an unknown or null type falls back
                            // to "application/octet-stream".
                            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(obj.getType());
                            // Registers the file with the system download list, using the file
                            // name as both title and description, scannable and with no
                            // notification.
                            dm.addCompletedDownload(file.getName(), file.getName(),
                                    true, mime != null ? mime : "application/octet-stream", file.getAbsolutePath(), file.length(), false);
                            ShareFileUtils.shareFile(FileToolDetailActivity.this, file.getAbsolutePath());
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


    @OnClick({R.id.iv_include_back, R.id.iv_include_right2, R.id.iv_include_right3, R.id.btn_vip, R.id.btn_pay})
    public void onViewClicked(View view) {
        // Handles the five ids bound by @OnClick; other views never reach this method.
        switch (view.getId()) {
            case R.id.iv_include_back:
                finish();
                break;
            case R.id.iv_include_right2:
                // The no-argument login check only reports the state, so this branch shows its own
                // toast and stops.
                if (!UserManager.isLogin()) {
                    toast("未登录，无法收藏");
                    return;
                }
                RxPermissions rxPermissions = new RxPermissions(this);
                // Both storage permissions must be granted before the share popup opens, anchored
                // to the title bar.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        showType(titleLy);

                    } else {
                        toast("获取权限失败");
                    }
                });

                break;
            case R.id.iv_include_right3:
                // Records the download with no login check.
                getDownFile();
                break;

            case R.id.btn_vip:
                // Returns early when isLogin(this) reports no login; only a logged-in user reaches
                // the VIP purchase screen.
                if (!UserManager.isLogin(this)) {
                    return;
                }
                jumpToOtherActivity(new Intent(FileToolDetailActivity.this, VipPayActivity.class), false);
                break;
            case R.id.btn_pay:
                if (!UserManager.isLogin(this)) {
                    return;
                }
                // Opens an order of type "1" for this tool, identified by datafileId.
                jumpToOtherActivity(new Intent(FileToolDetailActivity.this, CreateOrderActivity.class)
                        .putExtra("orderType", "1")
                        .putExtra("objectId", datafileId), false);
                break;

        }
    }

    /**
     * Inflates the share-type popup and shows it through CommonFunction, anchored to v. Cancel
     * only closes it, the image option closes it and opens ShareImgActivity with file_url, and the
     * file option starts shareFile, which closes it after its download succeeds.
     */
    private void showType(View v) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_share_type, null);
        popupWindow = CommonFunction.getInstance().InitPopupWindow(this, contentView, v, Gravity.CENTER_HORIZONTAL, 0, 0, 0.5f, false);
        TextView cancle = contentView.findViewById(R.id.cancle);
        LinearLayout typeImg = contentView.findViewById(R.id.type_img);
        LinearLayout typeFile = contentView.findViewById(R.id.type_file);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        typeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                jumpToOtherActivity(new Intent(FileToolDetailActivity.this, ShareImgActivity.class).putExtra("path", file_url), false);

            }
        });
        typeFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareFile();
            }
        });
    }


}
