// Stand-in of the app's backend, written for this project: an HTTP server on 127.0.0.1 that speaks the
// app's wire protocol (signed Base64 "param", {code,msg,data} answers) and serves a store loaded from data.json.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {
    static final String APP_KEY = "YOUR_APP_KEY";

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Store store;
    final File filesDir;
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final AtomicInteger requests = new AtomicInteger();
    private final AtomicInteger active = new AtomicInteger();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        File data = new File(System.getProperty("stub.data", "stubs/server/data.json"));
        store = new Store(JSON.parseObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8), Feature.OrderedField));
        filesDir = new File(data.getAbsoluteFile().getParentFile(), "files");
        Member.register(routes);
        Content.register(routes);
        Shop.register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::file);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api";
    }

    public void stop() {
        http.stop(0);
    }

    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public JSONObject data() {
        return store.d;
    }

    /** Number of API calls received so far. */
    public int requests() {
        return requests.get();
    }

    /** True when no API call is being answered. */
    public boolean idle() {
        return active.get() == 0;
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8777).baseUrl());
    }

    private void api(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        active.incrementAndGet();
        try {
            answer(ex);
        } finally {
            active.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        int code = 200;
        String msg = "成功";
        Object data = null;
        try {
            Handler h = routes.get(ex.getRequestURI().getPath().substring("/api/".length()));
            if (h == null) throw new Fail(404, "接口不存在");
            Map<String, byte[]> form = new HashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = read(ex.getRequestBody());
            if (type != null && type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9), form);
            else for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) form.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8").getBytes(StandardCharsets.UTF_8));
            }
            String param = text(form.get("param"));
            if (param == null || !md5(param + APP_KEY).equals(text(form.get("sig")))) throw new Fail(400, "签名错误");
            JSONObject p = param.isEmpty() ? new JSONObject()
                    : JSON.parseObject(new String(Base64.getDecoder().decode(URLDecoder.decode(param, "UTF-8")), StandardCharsets.UTF_8));
            String host = ex.getRequestHeaders().getFirst("Host");
            Call c = new Call(this, p, host != null ? host : "127.0.0.1:" + port(), form);
            data = h.handle(c);
            if (c.msg != null) msg = c.msg;
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            msg = "服务器错误";
        }
        JSONObject out = new JSONObject(true);
        out.put("code", code);
        out.put("msg", msg);
        if (data != null) out.put("data", data);
        send(ex, 200, "application/json;charset=utf-8", out.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] b = uploads.get(name);
        File f = new File(filesDir, name);
        if (b == null && !name.contains("/") && !name.contains("..") && f.isFile()) b = Files.readAllBytes(f.toPath());
        if (b == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png" : "image/jpeg", b);
    }

    private static void multipart(byte[] body, String boundary, Map<String, byte[]> form) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int i = part.indexOf("\r\n\r\n");
            int n = part.indexOf("name=\"");
            if (i < 0 || n < 0 || n > i) continue;
            String name = part.substring(n + 6, part.indexOf('"', n + 6));
            String value = part.substring(i + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            form.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            int f = part.indexOf("filename=\"");
            if (f >= 0 && f < i) form.put(name + ".name", part.substring(f + 10, part.indexOf('"', f + 10)).getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
