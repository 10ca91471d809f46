/*
 * Downloads a URL into a named file under the app's external files Download directory and reports
 * progress, success or failure to a listener on the main thread. One lazily created instance holds
 * a shared client and a main-thread Handler. Each call enqueues a request whose OkHttp callback
 * streams the body to disk on a background thread and posts results through the handler. Every
 * failure, from a malformed URL to an HTTP error or a write error, ends in onDownloadFailed.
 */
package com.evredex.zhirun.tools;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.evredex.zhirun.views.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件到应用的外部私有目录（Download），进度和结果都回调在主线程
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    /**
     * One client reused by every download.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Bound to the main looper; every listener call goes through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(String url, final String fileName, final OnDownloadListener listener) {
        Request request;
        try {
            // Request.Builder.url throws an unchecked exception for a malformed URL; catching it
            // reports failure on the main thread instead of throwing to the caller.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            failed(listener);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException so it takes the same failure
                        // path as stream errors.
                        throw new IOException("HTTP " + response.code());
                    }
                    // getExternalFilesDir can return null when external storage is unavailable;
                    // the NullPointerException that follows lands in the catch and is reported as
                    // a failure.
                    File dir = MyApplication.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    // The result of mkdirs is ignored; if the directory is missing, opening the
                    // file throws and is reported.
                    dir.mkdirs();
                    // FileOutputStream truncates, so an existing file with this name is
                    // overwritten.
                    final File file = new File(dir, fileName);
                    // contentLength is -1 when the length is unknown, which makes every percent 0.
                    long total = response.body().contentLength();
                    long sum = 0;
                    // Starting at -1 makes the first chunk always post, even at 0%.
                    int lastPercent = -1;
                    byte[] buf = new byte[8192];
                    int len;
                    try (InputStream is = response.body().byteStream(); OutputStream fos = new FileOutputStream(file)) {
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // The product is computed in long, so large files don't overflow; e.g.
                            // 4096 of 8192 bytes gives 50.
                            final int percent = total > 0 ? (int) (sum * 100 / total) : 0;
                            // Only changes are posted, so the main thread gets about one callback
                            // per percent instead of one per 8 KB chunk.
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                // percent is a fresh final in each iteration, so each posted
                                // Runnable reports its own chunk's value.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(percent);
                                    }
                                });
                            }
                        }
                    }
                    // Posted only after try-with-resources has closed both streams, so the file is
                    // fully written when the listener sees it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file);
                        }
                    });
                } catch (Exception e) {
                    // Catches every exception, so a failure part-way through follows any progress
                    // callbacks already posted.
                    failed(listener);
                } finally {
                    // Closing in finally releases the connection on success and failure alike.
                    response.close();
                }
            }
        });
    }

    /**
     * Failures always arrive on the main thread, even the synchronous one from a malformed URL,
     * matching how progress and success arrive.
     */
    private void failed(final OnDownloadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    /**
     * progress is the percent of the announced length, or 0 when the length is unknown.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
