// Stand-in for the app's own server (login, init), on the JDK's HttpServer at 127.0.0.1.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AppServer {
    private final HttpServer server;
    private final String contactService;
    /** openid -> the token issued to it. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private AppServer(String contactService) throws IOException {
        this.contactService = contactService == null ? "" : contactService;
        server = Http.bind();
        server.createContext("/login", this::login);
        server.createContext("/init", this::init);
        server.start();
    }

    public static AppServer start(String contactService) {
        try {
            return new AppServer(contactService);
        } catch (IOException e) {
            throw new IllegalStateException("app server not started", e);
        }
    }

    public String url() { return Http.url(server); }

    private static void ok(HttpExchange ex, String key, String value) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty(key, value);
        JsonObject o = Http.error("code", 200, "msg", "ok");
        o.add("data", data);
        Http.send(ex, 200, o);
    }

    private void login(HttpExchange ex) throws IOException {
        String openid = Http.params(ex).get("openid");
        if (openid == null || openid.isEmpty()) Http.send(ex, 200, Http.error("code", 400, "msg", "openid missing"));
        else ok(ex, "token", tokens.computeIfAbsent(openid, k -> UUID.randomUUID().toString().replace("-", "")));
    }

    private void init(HttpExchange ex) throws IOException {
        ok(ex, "contact_service", contactService);
    }
}
