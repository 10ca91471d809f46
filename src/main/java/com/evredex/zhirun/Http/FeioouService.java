/*
 * Sends POST requests to a URL built from a base address plus the api's model and action, and
 * reports each outcome to a Listener on the main thread. Every entry point first merges the
 * logged-in user's token into a copy of the parameters through withToken. The paged overload adds
 * page and a default pageSize before delegating, and the multipart overload adds an encoded
 * parameter field and its MD5 signature to the caller's form. All three end in post, which
 * enqueues on one shared OkHttpClient, and every result (success, HTTP error, network failure or
 * parse failure) reaches the listener through finish.
 */
package com.evredex.zhirun.Http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.evredex.zhirun.model.LzyResponse;
import com.evredex.zhirun.views.base.Contants;
import com.evredex.zhirun.views.login.UserManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：POST 到 基础地址/model/action，回调在主线程
 */
public class FeioouService {

    /**
     * isSuccess and msg come from the server reply or from a local error text; data is null on
     * every failure, otherwise the reply's data as a string.
     */
    public interface Listener {
        void onFinish(boolean isSuccess, String msg, String data);
    }

    /**
     * One client is shared by every request, so OkHttp can reuse its connections and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void postOkhttp(Context context, Map<String, Object> params, ServiceInterface api, Listener listener) {
        post(ParamUtil.requestBody(withToken(params)).build(), api, listener);
    }

    /**
     * Copies params so the caller's map is untouched, then sets page; pageSize defaults to 10 only
     * when absent, e.g. {type:1} with page 2 becomes {type:1, page:2, pageSize:10}.
     */
    public static void postOkhttp(Context context, Map<String, Object> params, ServiceInterface api, int page, Listener listener) {
        Map<String, Object> map = new HashMap<>(params);
        map.put("page", page);
        if (!map.containsKey("pageSize")) {
            map.put("pageSize", 10);
        }
        postOkhttp(context, map, api, listener);
    }

    /**
     * Only the token map (empty when logged out) is encoded into the INPUT field, and SIG is
     * MD5(param + APP_KEY), so both fields must be built from the same param string.
     */
    public static void postOkhttpFile2(Context context, MultipartBody.Builder form, ServiceInterface api, Listener listener) {
        String param = ParamUtil.do64Encode(withToken(new HashMap<String, Object>()));
        form.addFormDataPart(ParamUtil.INPUT, param);
        form.addFormDataPart(ParamUtil.SIG, MD5Util.getMD5WithSalt(ParamUtil.APP_KEY, param));
        post(form.build(), api, listener);
    }

    /**
     * Works on a copy so the token never lands in the caller's map; when logged out, any token
     * already in params is kept as given.
     */
    private static Map<String, Object> withToken(Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>(params);
        if (UserManager.isLogin()) {
            map.put("token", UserManager.getUser().getToken());
        }
        return map;
    }

    private static void post(RequestBody body, ServiceInterface api, final Listener listener) {
        // The system property zhirun.base_url, when set, replaces Contants.BASE_URL; with base B,
        // model user and action login the URL is B/user/login.
        String url = System.getProperty("zhirun.base_url", Contants.BASE_URL) + "/" + api.getModel() + "/" + api.getAction();
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(listener, false, "网络连接失败", null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx HTTP status is reported with its code appended to the message,
                        // and the body is not parsed.
                        finish(listener, false, "服务器错误" + response.code(), null);
                        return;
                    }
                    // Malformed JSON or any other exception while reading lands in the catch and
                    // is reported as a parse failure.
                    LzyResponse<?> res = JSON.parseObject(response.body().string(), LzyResponse.class);
                    Object data = res.data;
                    // null stays null, a String passes as is, and any other value is
                    // re-serialised, e.g. an object {"id":1} becomes the text {"id":1}.
                    String text = data == null ? null : data instanceof String ? (String) data : JSON.toJSONString(data);
                    // Success means the JSON code field equals 200, not just an HTTP 2xx; msg is
                    // passed through either way.
                    finish(listener, res.code == 200, res.msg, text);
                } catch (Exception e) {
                    finish(listener, false, "数据解析失败", null);
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return above.
                    response.close();
                }
            }
        });
    }

    /**
     * OkHttp runs callbacks on its own threads, so each result is posted to the main looper and
     * listeners may update views directly.
     */
    private static void finish(final Listener listener, final boolean isSuccess, final String msg, final String data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(isSuccess, msg, data);
            }
        });
    }
}
