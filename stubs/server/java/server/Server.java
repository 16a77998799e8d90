/*
 * Stand-in for the app's online services (template catalogue, remote config, sticker/background store, hair
 * catalogue, cut-out, face and photo-restore services), written from the app's callers: app.androidx.TemplateApi,
 * ConfigClient, StoreRepository, HairRepository, CutoutRepositories, FaceRepository and
 * com.calrovan.editor.ui.recovery.RecoveryViewModel. Catalogues are the JSON files of stubs/server/data (on the
 * class path under server/), "{base}" in them is this server's address; pictures are computed from the upload
 * (Pictures) and served back under GET /files/<name>. Each catalogue template's package (its zip_url,
 * files/template-<id>.zip) is built at start in the form app.androidx.TemplateParser reads: one folder holding
 * config.json with a background layer "bg", a turned subject layer "main" and a text "title" on a background, and
 * the two layers' placeholder PNGs; no fonts.
 *
 * Run by hand: mvn -q test-compile exec:java -Dexec.mainClass=server.Server -Dexec.classpathScope=test
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class Server {
    private static final Pattern FILE_REF = Pattern.compile("\\{base}files/([\\w.-]+\\.png)");
    private static final Pattern FONT_REF = Pattern.compile("\\{base}fonts/([\\w.-]+\\.ttf)");
    private static final String[] DATA = {"template.json", "config.json", "store.json", "hair.json"};

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in server");
        t.setDaemon(true);
        return t;
    });
    private final Gson gson = new Gson();
    private final String base;
    /** The data files with "{base}" filled in. */
    private final Map<String, String> data = new HashMap<>();
    /** PNGs served under /files/: catalogue placeholders and computed results. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Template packages served under /files/, by file name. */
    private final Map<String, byte[]> packages = new HashMap<>();
    /** The catalogue's fonts served under /fonts/, by file name: data/fonts, copies of this machine's fonts. */
    private final Map<String, byte[]> fonts = new HashMap<>();
    /** Face uploads by key. */
    private final Map<String, BufferedImage> uploads = new ConcurrentHashMap<>();

    private Server(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://localhost:" + http.getAddress().getPort() + "/";
        for (String name : DATA) {
            String text = resource(name);
            Matcher m = FILE_REF.matcher(text);
            while (m.find()) files.computeIfAbsent(m.group(1), n -> Pictures.png(Pictures.placeholder(n)));
            for (Matcher f = FONT_REF.matcher(text); f.find(); ) fonts.put(f.group(1), font(f.group(1)));
            data.put(name, text.replace("{base}", base));
        }
        for (JsonElement t : JsonParser.parseString(data.get("template.json")).getAsJsonObject()
                .getAsJsonArray("templates")) {
            JsonObject template = t.getAsJsonObject();
            String id = template.get("id").getAsString();
            packages.put("template-" + id + ".zip", templatePackage(id, template.get("aspect_ratio").getAsString()));
        }
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Starts the server on port (0: a free port) of this machine's loopback address. */
    public static Server start(int port) throws IOException {
        Server server = new Server(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's server_url names: http://localhost:port/ */
    public String baseUrl() {
        return base;
    }

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.baseUrl() + " (Ctrl-C stops it)");
    }

    private static byte[] font(String file) throws IOException {
        try (InputStream in = Server.class.getResourceAsStream("/server/fonts/" + file)) {
            if (in == null) throw new IOException("font " + file + " is not in the server data");
            return in.readAllBytes();
        }
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = Server.class.getResourceAsStream("/server/" + name)) {
            if (in == null) throw new IOException("server data " + name + " is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A template zip: folder template-<id>/ with config.json (canvas 600 wide, its height from the aspect "w*h"),
     * the background "bg" filling the canvas, the subject slot "main" centred at half size and turned 15 degrees,
     * the text "title" below it on a translucent amber background, and bg.png and main.png in their frames'
     * proportions (TemplateParser takes a layer's picture from the PNG of its name; the prefixes give the kinds).
     */
    private byte[] templatePackage(String id, String aspect) throws IOException {
        String[] ratio = aspect.split("[*:]");
        int w = 600, h = Math.round(w * Float.parseFloat(ratio[1]) / Float.parseFloat(ratio[0]));
        com.google.gson.JsonArray images = new com.google.gson.JsonArray();
        images.add(layer("bg", 0, 0, 0, w, h));
        JsonObject main = layer("main", 1, w / 4, h / 4, w / 2, h / 2);
        main.getAsJsonObject("frame").addProperty("rotation", 15);
        images.add(main);
        com.google.gson.JsonArray texts = new com.google.gson.JsonArray();
        texts.add(text("title", 2, w / 8, h * 13 / 16, w * 3 / 4, h / 8));
        JsonObject config = new JsonObject();
        config.addProperty("bg_color", "0xFFFFFFFF");
        config.addProperty("canvas_w", w);
        config.addProperty("canvas_h", h);
        config.add("layer_shapes", new com.google.gson.JsonArray());
        config.add("layer_images", images);
        config.add("layer_other", new com.google.gson.JsonArray());
        config.add("layer_texts", texts);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            String folder = "template-" + id + "/";
            zip.putNextEntry(new ZipEntry(folder));
            zip.closeEntry();
            entry(zip, folder + "config.json", gson.toJson(config).getBytes(StandardCharsets.UTF_8));
            entry(zip, folder + "bg.png", Pictures.png(Pictures.placeholder("template-" + id + "-bg", w, h)));
            entry(zip, folder + "main.png",
                    Pictures.png(Pictures.placeholder("template-" + id + "-main", w / 2, h / 2)));
        }
        return bytes.toByteArray();
    }

    private static JsonObject layer(String name, int level, int x, int y, int width, int height) {
        JsonObject frame = new JsonObject();
        frame.addProperty("x", x);
        frame.addProperty("y", y);
        frame.addProperty("width", width);
        frame.addProperty("height", height);
        JsonObject layer = new JsonObject();
        layer.addProperty("name", name);
        layer.addProperty("level", level);
        layer.add("frame", frame);
        return layer;
    }

    /** A text layer in dark grey on a translucent amber background, in the device's font, without outline. */
    private static JsonObject text(String text, int level, int x, int y, int width, int height) {
        JsonObject style = new JsonObject();
        style.addProperty("font_size", height * 0.6f);
        style.addProperty("text_color", "0xFF212121");
        style.addProperty("background_color", "0xCCFFD54F");
        JsonObject layer = layer(text, level, x, y, width, height);
        layer.addProperty("text", text);
        layer.add("style", style);
        layer.add("transform", new JsonObject());
        return layer;
    }

    private static void entry(ZipOutputStream zip, String name, byte[] content) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content);
        zip.closeEntry();
    }

    /** A 4xx answer: the request is wrong. */
    private static final class BadRequest extends Exception {
        final int status;

        BadRequest(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            try {
                if (method.equals("GET")) {
                    get(ex, path, query);
                } else if (method.equals("POST")) {
                    post(ex, path, query);
                } else {
                    throw new BadRequest(405, method + " is not served");
                }
            } catch (BadRequest e) {
                send(ex, e.status, "application/json", error(e.getMessage()));
            } catch (RuntimeException e) {
                send(ex, 500, "application/json", error(String.valueOf(e)));
            }
        }
    }

    private byte[] error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private void get(HttpExchange ex, String path, Map<String, String> query) throws IOException, BadRequest {
        byte[] font = path.startsWith("/fonts/") ? fonts.get(path.substring(7)) : null;
        if (font != null) {
            sendChunked(ex, "font/ttf", font); // like the template packages: okdownload then reserves no space
            return;
        }
        switch (path) {
            case "/template/config" -> json(ex, data.get("template.json"));
            case "/store" -> json(ex, data.get("store.json"));
            case "/hair" -> json(ex, data.get("hair.json"));
            case "/config" -> {
                // one config per id; an id without one answers an empty item list
                JsonElement config = JsonParser.parseString(data.get("config.json")).getAsJsonObject()
                        .get(query.getOrDefault("id", ""));
                json(ex, config == null ? "{\"i\":[]}" : gson.toJson(config));
            }
            default -> {
                String name = path.startsWith("/files/") ? path.substring(7) : "";
                byte[] zip = packages.get(name);
                if (zip != null) {
                    sendChunked(ex, "application/zip", zip);
                    return;
                }
                byte[] png = files.get(name);
                if (png == null) throw new BadRequest(404, path + " not found");
                send(ex, 200, "image/png", png);
            }
        }
    }

    private void post(HttpExchange ex, String path, Map<String, String> query) throws IOException, BadRequest {
        switch (path) {
            case "/cutout/segment" -> send(ex, 200, "image/png", Pictures.png(Pictures.cutout(uploadedPicture(ex))));
            case "/cutout/mask" -> send(ex, 200, "image/png", Pictures.png(Pictures.mask(uploadedPicture(ex))));
            case "/restore" -> restore(ex);
            case "/face/upload" -> faceUpload(ex);
            case "/face/detect" -> faceDetect(ex);
            case "/face/baby" -> faceBaby(ex, query);
            default -> throw new BadRequest(404, path + " not found");
        }
    }

    // ---- photo restore: {"code": "OK", "url": ...} or a refusal code, as RecoveryViewModel reads it

    private void restore(HttpExchange ex) throws IOException, BadRequest {
        BufferedImage img = Pictures.read(imagePart(ex));
        JsonObject answer = new JsonObject();
        if (img == null) {
            answer.addProperty("code", "InvalidImage.Download");
            answer.addProperty("message", "the upload is no picture");
        } else {
            answer.addProperty("code", "OK");
            answer.addProperty("url", serve("restored-" + UUID.randomUUID() + ".png", Pictures.restore(img)));
        }
        json(ex, gson.toJson(answer));
    }

    // ---- face service: S3ImageInfo for an upload; FaceEntity and BabyReportEntity with status_result

    private void faceUpload(HttpExchange ex) throws IOException, BadRequest {
        byte[] bytes = imagePart(ex);
        BufferedImage img = Pictures.read(bytes);
        if (img == null) throw new BadRequest(400, "the upload is no picture");
        String key = UUID.randomUUID().toString();
        uploads.put(key, img);
        files.put("upload-" + key + ".png", Pictures.png(img));
        JsonObject info = new JsonObject();
        info.addProperty("key", key);
        info.addProperty("etag", md5(bytes));
        info.addProperty("image_width", img.getWidth());
        info.addProperty("image_height", img.getHeight());
        info.addProperty("clound_tag", 2);
        json(ex, gson.toJson(info));
    }

    private void faceDetect(HttpExchange ex) throws IOException, BadRequest {
        JsonObject body = jsonBody(ex);
        BufferedImage img = uploads.get(key(body.get("image")));
        if (img == null) {
            json(ex, status("INVALID_PARAM"));
            return;
        }
        Rectangle box = Pictures.subjectBox(img);
        if (box == null) {
            json(ex, status("FACE_NOT_FOUND"));
            return;
        }
        // one face: the box of the picture's non-background area; attributes are neutral
        JsonObject face = new JsonObject();
        face.addProperty("top", box.y);
        face.addProperty("left", box.x);
        face.addProperty("width", box.width);
        face.addProperty("height", box.height);
        face.addProperty("gender", "F");
        face.addProperty("ethnicity", 0);
        JsonObject answer = JsonParser.parseString(status("SUCCESS")).getAsJsonObject();
        com.google.gson.JsonArray faces = new com.google.gson.JsonArray();
        faces.add(face);
        answer.add("face_info", faces);
        json(ex, gson.toJson(answer));
    }

    private void faceBaby(HttpExchange ex, Map<String, String> query) throws IOException, BadRequest {
        JsonObject body = jsonBody(ex);
        String fatherKey = key(body.get("father_image")), motherKey = key(body.get("mother_image"));
        BufferedImage father = uploads.get(fatherKey), mother = uploads.get(motherKey);
        if (father == null || mother == null) {
            json(ex, status("INVALID_PARAM"));
            return;
        }
        int position;
        try {
            position = Integer.parseInt(query.getOrDefault("position", "0"));
        } catch (NumberFormatException e) {
            throw new BadRequest(400, "position is no number");
        }
        BufferedImage baby = Pictures.baby(Pictures.crop(father, rect(body.get("father_face_rectangle")), 256),
                Pictures.crop(mother, rect(body.get("mother_face_rectangle")), 256), position);
        JsonObject report = new JsonObject();
        report.addProperty("baby_image_url", serve("baby-" + UUID.randomUUID() + ".png", baby));
        report.addProperty("father_image_url", base + "files/upload-" + fatherKey + ".png");
        report.addProperty("mother_image_url", base + "files/upload-" + motherKey + ".png");
        report.addProperty("gender", body.has("gender") && !body.get("gender").isJsonNull()
                ? body.get("gender").getAsString() : "F");
        report.addProperty("ethnicity", body.has("ethnicity") ? body.get("ethnicity").getAsInt() : 0);
        report.addProperty("module", "age" + new int[]{5, 10, 18}[Math.max(0, Math.min(2, position))]);
        JsonObject answer = JsonParser.parseString(status("SUCCESS")).getAsJsonObject();
        answer.add("baby_report", report);
        json(ex, gson.toJson(answer));
    }

    private static String key(JsonElement image) {
        return image != null && image.isJsonObject() && image.getAsJsonObject().has("key")
                ? image.getAsJsonObject().get("key").getAsString() : "";
    }

    private static Rectangle rect(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        return new Rectangle(o.get("left").getAsInt(), o.get("top").getAsInt(),
                o.get("width").getAsInt(), o.get("height").getAsInt());
    }

    private String status(String code) {
        JsonObject status = new JsonObject();
        status.addProperty("status_code", code);
        JsonObject o = new JsonObject();
        o.add("status_result", status);
        return gson.toJson(o);
    }

    // ---- requests and answers

    private String serve(String name, BufferedImage img) {
        files.put(name, Pictures.png(img));
        return base + "files/" + name;
    }

    private static JsonObject jsonBody(HttpExchange ex) throws IOException, BadRequest {
        try {
            return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BadRequest(400, "the body is no JSON object");
        }
    }

    private static BufferedImage uploadedPicture(HttpExchange ex) throws IOException, BadRequest {
        BufferedImage img = Pictures.read(imagePart(ex));
        if (img == null) throw new BadRequest(400, "the upload is no picture");
        return img;
    }

    /** The bytes of the multipart form field "image". */
    private static byte[] imagePart(HttpExchange ex) throws IOException, BadRequest {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (m == null || !type.startsWith("multipart/form-data") || !m.find()) {
            throw new BadRequest(400, "expected a multipart/form-data upload");
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, delimiter, 0); at >= 0; ) {
            int next = indexOf(body, delimiter, at + delimiter.length);
            if (next < 0) break;
            int headersEnd = indexOf(body, blank, at);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, at, headersEnd - at, StandardCharsets.ISO_8859_1);
                if (Pattern.compile("(?i)content-disposition:[^\r\n]*;\\s*name=\"image\"").matcher(headers).find()) {
                    int start = headersEnd + blank.length, end = next - 2; // the part ends with CRLF
                    return java.util.Arrays.copyOfRange(body, start, Math.max(start, end));
                }
            }
            at = next;
        }
        throw new BadRequest(400, "no form field \"image\"");
    }

    private static int indexOf(byte[] data, byte[] sought, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - sought.length; i++) {
            for (int j = 0; j < sought.length; j++) if (data[i + j] != sought[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void json(HttpExchange ex, String text) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A download (a zip or a font), sent chunked (no length): okdownload takes a download without a length as
     * is, while with one it asks for ranges and first reserves the space, which Robolectric's StatFs (0 bytes
     * free) refuses.
     */
    private static void sendChunked(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
