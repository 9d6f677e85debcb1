/*
 * Backend replacement: a small working stand-in for the app's server, which can't be had here.
 * It serves every "v1/..." endpoint the app posts to, with real logic over its own in-memory store,
 * answers {"code","msg","data"} ("1" ok, "-201" no login), keeps uploads and serves them back under
 * "files/", and takes its back-office content from seed.json beside it. What no app screen can do
 * (SMS, certification review, limit records) goes through its log and the "admin/..." calls (README).
 *
 * Start: mvn -q test-compile exec:java (README), or Backend.start(0) in-process from tests.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class Backend {
    static final Logger LOG = Logger.getLogger("backend");
    /** The folder of this file's module: seed.json and the placeholder files. */
    static final Path HOME = findHome();

    public interface Handler {
        Object handle(Req req) throws Fail;
    }

    /** An answer other than success: its code and message go back as the envelope. */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this("0", msg);
        }
    }

    /** The success message; a handler returns Ok to set one, or plain data for "ok". */
    public static class Ok {
        final String msg;
        final Object data;

        public Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** One uploaded file of a multipart form. */
    public static class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** A request: its form fields, its files, and the logged-in user (null when none is needed). */
    public static class Req {
        public final Map<String, String> form;
        public final Map<String, Upload> files;
        public JSONObject user;

        Req(Map<String, String> form, Map<String, Upload> files) {
            this.form = form;
            this.files = files;
        }

        public String param(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }

        /** A field that must not be empty. */
        public String need(String key, String msg) throws Fail {
            String v = param(key).trim();
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        public int page() {
            try {
                return Math.max(1, Integer.parseInt(param("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    private static class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    public final Store store = new Store();
    public final JSONObject seed;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private HttpServer server;

    public Backend() throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(HOME.resolve("seed.json")), StandardCharsets.UTF_8));
        AuthRoutes.register(this);
        HomeRoutes.register(this);
        AddressRoutes.register(this);
        FreightRoutes.register(this);
        OrderRoutes.register(this);
        LimitRoutes.register(this);
        on("v1/5f1e4896c963a", false, req -> {
            JSONObject data = new JSONObject();
            data.put("image4", fileUrl(seed.getJSONObject("guide").getString(req.param("type"))));
            return data;
        });
    }

    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        backend.listen(port);
        return backend;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8960;
        Backend backend = start(port);
        LOG.info("backend replacement on " + backend.baseUrl());
    }

    /** An endpoint; login says whether it needs a known user-token. */
    public void on(String path, boolean login, Handler handler) {
        routes.put(path, new Route(login, handler));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The address of a kept upload or of a seed file under files/. */
    public String fileUrl(String name) {
        return baseUrl() + "files/" + name;
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes, keeps and logs a six-digit SMS code for this phone and code type. */
    public String sendCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + ":" + type, code);
        LOG.info("SMS to " + phone + " (type " + type + "): " + code);
        return code;
    }

    /** The last code sent to this phone for this type (the SMS a user would read). */
    public String lastCode(String phone, int type) {
        return smsCodes.get(phone + ":" + type);
    }

    /** Checks and uses up a code. */
    public void checkCode(String phone, String type, String code) throws Fail {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone + ":" + type))) throw new Fail("验证码错误");
        smsCodes.remove(phone + ":" + type);
    }

    /** Keeps an upload and answers its name under files/. */
    public String keep(Upload upload) {
        String ext = upload.name.contains(".") ? upload.name.substring(upload.name.lastIndexOf('.')) : "";
        String name = "u" + UUID.randomUUID().toString().replace("-", "") + ext;
        uploads.put(name, upload.bytes);
        return name;
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = parse(ex);
            JSONObject out = new JSONObject(new LinkedHashMap<>());
            try {
                if (route.login) {
                    req.user = store.userByToken(ex.getRequestHeaders().getFirst("user-token"));
                    if (req.user == null) throw new Fail("-201", "登录已失效，请重新登录");
                }
                Object result;
                synchronized (store) {
                    result = route.handler.handle(req);
                }
                out.put("code", "1");
                if (result instanceof Ok) {
                    out.put("msg", ((Ok) result).msg);
                    out.put("data", ((Ok) result).data);
                } else {
                    out.put("msg", "操作成功");
                    out.put("data", result);
                }
            } catch (Fail f) {
                out.put("code", f.code);
                out.put("msg", f.getMessage());
            }
            send(ex, 200, "application/json;charset=utf-8", out.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            LOG.warning("error on " + ex.getRequestURI() + ": " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = uploads.get(name);
        Path file = HOME.resolve("files").resolve(name).normalize();
        if (bytes == null && file.startsWith(HOME.resolve("files")) && Files.isRegularFile(file)) {
            bytes = Files.readAllBytes(file);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, Upload> files = new LinkedHashMap<>();
        if (type != null && type.startsWith("multipart/")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), form, files);
        } else {
            String text = new String(body, StandardCharsets.UTF_8);
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                form.put(k, v);
            }
        }
        return new Req(form, files);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Path findHome() {
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.isRegularFile(p.resolve("stubs/backend/seed.json"))) return p.resolve("stubs/backend");
        }
        throw new IllegalStateException("stubs/backend/seed.json not found from " + Paths.get("").toAbsolutePath());
    }
}
