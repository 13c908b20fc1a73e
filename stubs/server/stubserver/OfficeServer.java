/*
 * Stand-in for the office server that the app talks to (Api, ConUtils, CommonService), which can't
 * be had here. An HTTP server on 127.0.0.1 holding its data in memory, seeded from seed.json beside
 * this file. It answers on the ports of both server lines (9020 正式服务器, 9019 测试服务器: the
 * same data) and remembers which line the last request used; FileApi also plays the document
 * converter on port 8080. Each module's endpoints are in a class of their own, registered in start().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OfficeServer {
    public static final String SEED = "stubs/server/seed.json";
    public static final int[] PORTS = {9020, 9019};
    public static final String HOST = "http://127.0.0.1";

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static OfficeServer instance;

    private final List<Route> routes = new ArrayList<>();
    private final List<Module> modules = new ArrayList<>();
    public volatile int lastPort;
    /** Answers before the routes where it gives a reply, e.g. a failed page set by a test; reset() drops it. */
    public volatile Handler answer;

    /** A part of the server: loads its data from the seed and adds to the notification counts. */
    public interface Module {
        void load(JsonObject seed);

        default void count(String userGuid, com.normelia.moa.mvp.model.entity.Notification counts) {
        }
    }

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** Starts the server once for this JVM, with the seed data loaded. */
    public static synchronized OfficeServer start() throws IOException {
        if (instance == null) {
            OfficeServer server = new OfficeServer();
            server.add(new UserApi(server));
            server.add(new FileApi(server));
            server.add(new MailApi(server));
            server.add(new DocumentApi(server));
            server.add(new WorkOrderApi(server));
            server.add(new ArticleApi(server));
            server.add(new ExternalMailApi(server));
            server.reset();
            for (int port : PORTS) {
                server.listen(port);
            }
            instance = server;
        }
        return instance;
    }

    /** Puts every module back to the seed data. */
    public synchronized void reset() throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(reader, JsonObject.class);
        }
        for (Module module : modules) {
            module.load(seed);
        }
        answer = null;
    }

    public <T extends Module> T module(Class<T> cls) {
        for (Module module : modules) {
            if (cls.isInstance(module)) {
                return cls.cast(module);
            }
        }
        return null;
    }

    public com.normelia.moa.mvp.model.entity.Notification counts(String userGuid) {
        com.normelia.moa.mvp.model.entity.Notification counts = new com.normelia.moa.mvp.model.entity.Notification();
        for (Module module : modules) {
            module.count(userGuid, counts);
        }
        counts.setTotalCount(counts.getWork_TodoCount() + counts.getWork_ToReadCount() + counts.getMail_UnreadCount()
                + counts.getOutMail_UnreadCount() + counts.getwO_UnreadCount() + counts.getGsgg_UnreadCount()
                + counts.getFlxx_UnreadCount());
        return counts;
    }

    private void add(Module module) {
        modules.add(module);
    }

    /** Adds an endpoint; a path like "/api/user/login/{loginId}/{password}". */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void listen(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> serve(exchange, port));
        http.start();
    }

    private void serve(HttpExchange exchange, int port) throws IOException {
        lastPort = port;
        Reply reply;
        try {
            reply = dispatch(new Request(exchange, port));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500);
        }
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

    private synchronized Reply dispatch(Request request) throws Exception {
        Reply answered = answer == null ? null : answer.handle(request);
        if (answered != null) {
            return answered;
        }
        for (Route route : routes) {
            if (!route.method.equals(request.method)) {
                continue;
            }
            Matcher matcher = route.pattern.matcher(request.path);
            if (matcher.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    request.params.put(route.names.get(i), matcher.group(i + 1));
                }
                return route.handler.handle(request);
            }
        }
        return Reply.status(404);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        public final int port;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final String contentType;
        public final byte[] body;

        Request(HttpExchange exchange, int port) throws IOException {
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.port = port;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    query.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            this.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(out);
            }
            this.body = out.toByteArray();
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        public String param(String name) {
            return params.get(name) == null ? null : decode(params.get(name));
        }

        public String query(String name) {
            return query.get(name);
        }

        public <T> T json(Class<T> cls) {
            return GSON.fromJson(new String(body, StandardCharsets.UTF_8), cls);
        }
    }

    public static class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply status(int status) {
            return new Reply(status, "text/plain", new byte[0]);
        }

        public static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        /** The app's ResultModel: {result, message, data}. */
        public static Reply result(Object data) {
            Map<String, Object> map = new HashMap<>();
            map.put("result", 0);
            map.put("message", "");
            map.put("data", data);
            return json(map);
        }

        /** The app's ResultListModel with the list under data. */
        public static Reply list(List<?> data) {
            Map<String, Object> map = new HashMap<>();
            map.put("data", data);
            return json(map);
        }
    }
}
