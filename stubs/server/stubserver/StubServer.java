// Stands in for the app's server, which can't be had here: a small working replacement on the JDK's
// HTTP server, on 127.0.0.1 and a free port, with its state in memory, seeded from stubs/server/seed.json.
// Each path that the app posts to has a handler that computes its reply from the form fields and the state;
// a GET of any other path serves the file that a reply names: an uploaded picture as it came, or a member's
// QR code, made from the invite link.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

public class StubServer {
    /** The system property that Constantssss reads for the server's address. */
    public static final String ADDRESS_PROPERTY = "citysharehouse.server";
    private static StubServer instance;

    interface Handler {
        Object handle(Map<String, String> form);
    }

    private final HttpServer http;
    private final Map<String, Handler> handlers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** The uploaded pictures that replies name, by path; and the file fields of the request being handled. */
    private final Map<String, byte[]> files = new HashMap<>();
    private Map<String, byte[]> upload;
    public final String address;
    public final JSONObject seed;
    private MemberApi members;
    private BookingApi booking;
    OrderApi orders;

    /** Starts the server once per JVM and points the app's address at it (before Constantssss loads). */
    public static synchronized StubServer ensureStarted() throws IOException {
        if (instance == null) {
            instance = new StubServer(new File("stubs/server/seed.json"));
            System.setProperty(ADDRESS_PROPERTY, instance.address);
        }
        return instance;
    }

    public StubServer(File seedFile) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        address = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        register();
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * The SMS code last sent to the phone for "register", "password", "uppassword", "phone" or "bank" (a bank
     * card's phone), as its owner would read it.
     */
    public synchronized String smsCode(String phone, String purpose) {
        return members.smsCode(phone, purpose);
    }

    /** The stored member with the phone, or null. */
    public synchronized JSONObject member(String phone) {
        return members.member(phone);
    }

    /** The stored member with the id, or null. */
    public synchronized JSONObject memberById(String id) {
        return row("members", id);
    }

    /** The seed rows of the table whose key equals the value. */
    List<JSONObject> rows(String table, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object row : seed.getJSONArray(table)) {
            if (((JSONObject) row).getString(key).equals(value)) out.add((JSONObject) row);
        }
        return out;
    }

    /** The seed row of the table with the id, or null. */
    JSONObject row(String table, String id) {
        List<JSONObject> rows = rows(table, "id", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private void register() {
        HomeApi.register(this);
        members = MemberApi.register(this);
        booking = BookingApi.register(this);
        orders = OrderApi.register(this, booking);
        LiveApi.register(this);
        ManageApi.register(this);
        ServiceApi.register(this);
        CouponApi.register(this);
        InvoiceApi.register(this);
        WalletApi.register(this, booking, members);
        MineApi.register(this, members, booking);
        LockApi.register(this);
    }

    void api(String path, Handler handler) {
        handlers.put("/gxf/api.php/" + path, handler);
    }

    /** A path under the live host (Constantssss.livehttp). */
    void live(String path, Handler handler) {
        handlers.put("/gxf/broadcast.php/" + path, handler);
    }

    /** Keeps the request's file field as it came under the path (below the address), to be served; returns the path. */
    String keep(String path, String field) {
        files.put("/" + path, upload.get(field));
        return path;
    }

    /** The link that a member's invitations and QR code carry. */
    String inviteLink(String memberId) {
        return address + "gxf/invite.php?member_id=" + memberId;
    }

    /** The handler registered for the path, for a part that answers some of its requests itself. */
    Handler handler(String path) {
        return handlers.get("/gxf/api.php/" + path);
    }

    static Map<String, Object> ok(String info, Object data) {
        Map<String, Object> reply = object("code", "1", "info", info);
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> fail(String info) {
        return object("code", "0", "info", info);
    }

    static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = handlers.get(path);
        byte[] body;
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        if (handler == null) {
            body = file(path);
            if (body != null) {
                contentType = URLConnection.guessContentTypeFromName(path);
            } else {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
        } else {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = type != null && type.startsWith("multipart/form-data");
            String raw = exchange.getRequestMethod().equals("GET") ? exchange.getRequestURI().getRawQuery()
                    : new String(exchange.getRequestBody().readAllBytes(), multipart ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            Map<String, byte[]> fileFields = new HashMap<>();
            Map<String, String> form = multipart ? parseMultipart(raw, type, fileFields) : parseForm(raw);
            Object reply;
            synchronized (this) {
                upload = fileFields;
                reply = handler.handle(form);
            }
            body = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType == null ? "application/octet-stream" : contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The kept upload at the path, or the QR code png of the member in /gxf/Uploads/qrcode/<id>.png (220 px, the side of
     * the app's code view at mdpi); null when there is none.
     */
    private synchronized byte[] file(String path) throws IOException {
        java.util.regex.Matcher qr = java.util.regex.Pattern.compile("/gxf/Uploads/qrcode/(\\w+)\\.png").matcher(path);
        if (!qr.matches() || memberById(qr.group(1)) == null) return files.get(path);
        try {
            BitMatrix code = new QRCodeWriter().encode(inviteLink(qr.group(1)), BarcodeFormat.QR_CODE, 220, 220);
            BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < code.getWidth(); x++) {
                for (int y = 0; y < code.getHeight(); y++) image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    /** A multipart form (raw as ISO-8859-1): text fields by name, and a file field as its file name (its bytes go into fileFields by name). */
    static Map<String, String> parseMultipart(String raw, String type, Map<String, byte[]> fileFields) {
        Map<String, String> form = new HashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            String body = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            boolean isFile = file.find();
            if (isFile) fileFields.put(name.group(1), body.getBytes(StandardCharsets.ISO_8859_1));
            form.put(name.group(1), isFile ? file.group(1) : new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return form;
    }

    static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (raw == null || raw.isEmpty()) return form;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }
}
