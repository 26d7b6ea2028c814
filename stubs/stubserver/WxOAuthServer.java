// Stand-in for WeChat's OAuth API (sns/oauth2/access_token, sns/userinfo), on the JDK's HttpServer at 127.0.0.1.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public final class WxOAuthServer {
    private final HttpServer server;
    /** The one WeChat user signed in on the device. */
    private final String openid = "o" + random(), unionid = "u" + random(), nickname = "微信用户" + random().substring(0, 4);
    private final Set<String> codes = ConcurrentHashMap.newKeySet();
    /** access_token -> the openid it was issued for. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private WxOAuthServer() throws IOException {
        server = Http.bind();
        server.createContext("/sns/oauth2/access_token", this::accessToken);
        server.createContext("/sns/userinfo", this::userInfo);
        server.start();
    }

    public static WxOAuthServer start() {
        try {
            return new WxOAuthServer();
        } catch (IOException e) {
            throw new IllegalStateException("oauth server not started", e);
        }
    }

    public String url() { return Http.url(server); }

    /** A fresh auth code, good for one exchange. */
    public String newCode() {
        String code = random();
        codes.add(code);
        return code;
    }

    private static String random() { return UUID.randomUUID().toString().replace("-", ""); }

    /**
     * Only the code is checked here, while WeChat's endpoint also needs appid, secret and
     * grant_type.
     */
    private void accessToken(HttpExchange ex) throws IOException {
        Map<String, String> p = Http.params(ex);
        String code = p.get("code");
        if (code == null || !codes.remove(code)) {
            Http.send(ex, 200, Http.error("errcode", 40029, "errmsg", "invalid code"));
        } else {
            String token = random();
            // Tokens here never lapse, though expires_in gives WeChat's 7200 seconds.
            tokens.put(token, openid);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", random());
            o.addProperty("openid", openid);
            o.addProperty("unionid", unionid);
            Http.send(ex, 200, o);
        }
    }

    private void userInfo(HttpExchange ex) throws IOException {
        Map<String, String> p = Http.params(ex);
        String owner = tokens.get(String.valueOf(p.get("access_token")));
        if (owner == null || !owner.equals(p.get("openid"))) {
            Http.send(ex, 200, Http.error("errcode", 40001, "errmsg", "invalid access_token"));
            return;
        }
        // WeChat's userinfo also returns province, city, country and privilege, which this answer
        // lacks.
        JsonObject o = new JsonObject();
        o.addProperty("openid", owner);
        o.addProperty("nickname", nickname);
        o.addProperty("headimgurl", "");
        o.addProperty("sex", 1);
        Http.send(ex, 200, o);
    }
}
