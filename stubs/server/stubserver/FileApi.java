// Part of the stand-in office server (see OfficeServer.java): attachments, the file host and the document converter.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.OfficeServer.Reply;
import stubserver.OfficeServer.Request;

/**
 * Attachments: the files stored for each record (file/{guid}, file/upload), the file host the app
 * downloads from (ConUtils.getAPP_WEB() + filePath, filePath = "/files/<attachGuid>/<name, URL-encoded>")
 * and, on port 8080, a plain stand-in for the document converter the preview screen calls
 * (/dcsweb/onlinefile): it fetches downloadUrl and makes a page showing an image or a text file.
 */
public class FileApi implements OfficeServer.Module {
    public static final int CONVERTER_PORT = 8080;

    /** record guid -> its attachments in upload order */
    private final Map<String, List<AttachInfo>> records = new LinkedHashMap<>();
    /** attachGuid -> the stored bytes */
    private final Map<String, byte[]> contents = new HashMap<>();
    /** converter page id -> page */
    private final Map<String, Page> pages = new ConcurrentHashMap<>();
    private int rowId;

    FileApi(OfficeServer server) throws IOException {
        server.route("GET", "/api/file/{guid}", r -> Reply.list(files(r.param("guid"))));
        server.route("POST", "/api/file/upload", r -> {
            String guid = r.query("guid");
            if (guid == null || guid.isEmpty()) {
                return Reply.status(400);
            }
            for (Part part : parseMultipart(r.contentType, r.body)) {
                if (part.fileName != null && !part.fileName.isEmpty()) {
                    add(guid, r.query("type"), r.query("userGUID"), r.query("userName"), part.fileName, part.data);
                }
            }
            return Reply.status(204);
        });
        server.route("GET", "/files/{attachGuid}/{name}", r -> {
            AttachInfo info = byGuid(r.param("attachGuid"));
            if (info == null || !r.path.equals("/files/" + info.getAttachGuid() + "/" + info.getAttachFileName())) {
                return Reply.status(404);
            }
            return Reply.bytes(info.getContentType(), contents.get(info.getAttachGuid()));
        });
        listenConverter();
    }

    @Override
    public synchronized void load(JsonObject seed) {
        records.clear();
        contents.clear();
        pages.clear();
        rowId = 0;
        if (seed.get("attachments") == null) {
            return;
        }
        for (JsonElement element : seed.getAsJsonArray("attachments")) {
            JsonObject entry = element.getAsJsonObject();
            byte[] data = entry.has("base64") ? Base64.getDecoder().decode(entry.get("base64").getAsString())
                    : entry.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
            AttachInfo info = add(text(entry, "guid"), text(entry, "tag"), text(entry, "uploadUserGuid"), text(entry, "uploadUserName"),
                    text(entry, "name"), data);
            if (entry.has("uploadDateTime")) {
                info.setUploadDateTime(text(entry, "uploadDateTime"));
            }
        }
    }

    /** The attachments stored for a record (mail, document or work order guid), in upload order. */
    public synchronized List<AttachInfo> files(String guid) {
        List<AttachInfo> list = records.get(guid);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The stored bytes of an attachment. */
    public synchronized byte[] content(String attachGuid) {
        return contents.get(attachGuid);
    }

    private synchronized AttachInfo add(String guid, String tag, String userGuid, String userName, String name, byte[] data) {
        List<AttachInfo> list = records.computeIfAbsent(guid, k -> new ArrayList<>());
        String type = URLConnection.guessContentTypeFromName("file." + extension(name));
        AttachInfo info = new AttachInfo();
        info.setRowId(++rowId);
        info.setAttachGuid(UUID.randomUUID().toString());
        info.setAttachFileName(name);
        info.setContentType(type == null ? "application/octet-stream" : type);
        info.setAttachLength(data.length);
        info.setCliengTag(tag);
        info.setCliengGuid(guid);
        info.setOrderNumber(list.size() + 1);
        info.setFilePath("/files/" + info.getAttachGuid() + "/" + encode(name));
        info.setUploadUserGuid(userGuid);
        info.setUploadUsreDisplayName(userName);
        info.setUploadDateTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        list.add(info);
        contents.put(info.getAttachGuid(), data);
        return info;
    }

    private AttachInfo byGuid(String attachGuid) {
        for (List<AttachInfo> list : records.values()) {
            for (AttachInfo info : list) {
                if (info.getAttachGuid().equals(attachGuid)) {
                    return info;
                }
            }
        }
        return null;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Percent-encodes all but the unreserved characters, so that filePath is a valid URL path. */
    private static String encode(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c < 0x80 && (Character.isLetterOrDigit(c) || "-._~".indexOf(c) >= 0)) {
                sb.append((char) c);
            } else {
                sb.append(String.format("%%%02X", c));
            }
        }
        return sb.toString();
    }

    // ---- multipart/form-data ----

    static class Part {
        String fileName;
        byte[] data;
    }

    /** Splits a multipart/form-data body into its parts (headers read as UTF-8). */
    static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        String boundary = headerParam(contentType, "boundary");
        if (boundary == null) {
            return parts;
        }
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            return parts;
        }
        pos += first.length;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int start = pos + 2;
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0) {
                break;
            }
            int next = indexOf(body, delimiter, headersEnd + headerEnd.length);
            if (next < 0) {
                break;
            }
            Part part = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                if (line.substring(0, colon).trim().equalsIgnoreCase("Content-Disposition")) {
                    part.fileName = headerParam(line.substring(colon + 1).trim(), "filename");
                }
            }
            part.data = Arrays.copyOfRange(body, headersEnd + headerEnd.length, next);
            parts.add(part);
            pos = next + delimiter.length;
        }
        return parts;
    }

    /** A parameter of a header value such as: form-data; name="key"; filename="a.txt". */
    private static String headerParam(String value, String key) {
        if (value == null) {
            return null;
        }
        Matcher m = Pattern.compile("(?:^|;)\\s*" + key + "=(?:\"([^\"]*)\"|([^;]*))", Pattern.CASE_INSENSITIVE).matcher(value);
        if (!m.find()) {
            return null;
        }
        return m.group(1) != null ? m.group(1) : m.group(2).trim();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- document converter stand-in (port 8080) ----

    private static class Page {
        String title;
        boolean showTitle;
        String contentType;
        byte[] data;
    }

    private void listenConverter() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", CONVERTER_PORT), 0);
        http.createContext("/dcsweb/", exchange -> {
            Reply reply;
            try {
                reply = convertRoute(new Request(exchange, CONVERTER_PORT));
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.status(500);
            }
            send(exchange, reply);
        });
        http.start();
    }

    private Reply convertRoute(Request r) {
        if (!r.method.equals("GET")) {
            return Reply.status(405);
        }
        if (r.path.equals("/dcsweb/onlinefile")) {
            return convert(r);
        }
        Matcher m = Pattern.compile("/dcsweb/view/([\\w-]+)(\\.html|/src)").matcher(r.path);
        Page page = m.matches() ? pages.get(m.group(1)) : null;
        if (page == null) {
            return Reply.status(404);
        }
        if (m.group(2).equals("/src")) {
            return Reply.bytes(page.contentType, page.data);
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(escape(page.title)).append("</title></head><body>");
        if (page.showTitle) {
            html.append("<h3>").append(escape(page.title)).append("</h3>");
        }
        if (page.contentType.startsWith("image/")) {
            html.append("<img src=\"/dcsweb/view/").append(m.group(1)).append("/src\" alt=\"")
                    .append(escape(page.title)).append("\" style=\"max-width:100%\">");
        } else {
            html.append("<pre style=\"white-space:pre-wrap\">")
                    .append(escape(new String(page.data, StandardCharsets.UTF_8))).append("</pre>");
        }
        html.append("</body></html>");
        return Reply.bytes("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Fetches downloadUrl; an image or a text file becomes a page, anything else a non-zero result. */
    private Reply convert(Request r) {
        String downloadUrl = r.query("downloadUrl");
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            return failure("缺少文件地址");
        }
        Page page = new Page();
        page.title = r.query("htmlTitle") != null ? r.query("htmlTitle") : r.query("htmlName");
        page.showTitle = "1".equals(r.query("isShowTitle"));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return failure("文件下载失败");
                }
                page.contentType = connection.getContentType() == null ? "" : connection.getContentType();
                try (InputStream in = connection.getInputStream()) {
                    page.data = in.readAllBytes();
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return failure("文件下载失败");
        }
        if (!page.contentType.startsWith("image/") && !page.contentType.startsWith("text/")) {
            return failure("该类型的文件不支持预览");
        }
        String id = UUID.randomUUID().toString();
        pages.put(id, page);
        return Reply.result(Collections.singletonList(OfficeServer.HOST + ":" + CONVERTER_PORT + "/dcsweb/view/" + id + ".html"));
    }

    /** A non-zero result; data is an empty list, since the app reads the message only when data is set. */
    private static Reply failure(String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("result", 1);
        map.put("message", message);
        map.put("data", new ArrayList<>());
        return Reply.json(map);
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }
}
