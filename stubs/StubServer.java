// Stand-in for the app's backend (UiConstans.HOST) and the mp3 server (Mp3UrlGetter), which can't be had here:
// computes the replies of ../shared/api.md from each request and its tables; keeps users, orders and play tallies.
import com.google.gson.Gson;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.util.*;

public class StubServer {
    static final String SELF = "com.sylelin.yuan.music", FILES = "http://127.0.0.1/";
    static final Map<String, Object> ACCOUNTS = map("demo", "demo123"), GOODS = map("vip month", "9.90", "vip year", "99.00"),
            APPS = map("Music", SELF, "Radio", "com.example.radio");
    static final Map<String, Integer> USERS = new HashMap<>(), TALLIES = new HashMap<>();
    static final List<String> ORDERS = new ArrayList<>();
    static final Gson GSON = new Gson();

    public static void main(String[] args) throws IOException {
        System.out.println("stand-in on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 37037).getAddress());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange x) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String kv : String.valueOf(x.getRequestURI().getRawQuery()).split("&"))
            p.put(kv.split("=")[0], URLDecoder.decode(kv.replaceFirst("[^=]*=?", ""), "UTF-8"));
        if ("POST".equals(x.getRequestMethod())) p.putAll(GSON.fromJson(new InputStreamReader(x.getRequestBody(), "UTF-8"), Map.class));
        Map<String, Object> reply = reply(x.getRequestURI().getPath().replaceAll(".*/", ""), p);
        byte[] body = GSON.toJson(reply).getBytes("UTF-8");
        x.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    static Map<String, Object> reply(String path, Map<String, String> p) {
        String name = p.getOrDefault("accountName", ""), pkg = p.getOrDefault("packageName", p.get("packagename")), goods = p.get("goodsName");
        List<Object> list = new ArrayList<>();
        switch (path) {
            case "checkAccount":
                return name.isEmpty() ? answer(1, "empty account name") : !ACCOUNTS.containsKey(name) ? answer(1, "unknown account " + name)
                        : ACCOUNTS.get(name).equals(p.get("accountPassword")) ? answer(0, "ok") : answer(1, "wrong password");
            case "getMeConfig":
                Map<String, Object> config = map("adOpen", "0", "notice", "welcome");
                if ("official".equals(p.get("channel"))) config.put("adOpen", "1");
                return answer(0, "ok", "config", config);
            case "getMeHotWords":
                for (String w : new String[]{"love song", "rock", "love ballad"}) if (w.contains(p.getOrDefault("searchWord", ""))) list.add(w);
                return answer(0, "ok", "words", list);
            case "upPlayResult":
                Map<?, ?> ok = GSON.fromJson(p.get("successMap"), Map.class), error = GSON.fromJson(p.get("errorMap"), Map.class);
                for (Object url : ok.keySet()) TALLIES.merge("ok " + url, 1, Integer::sum);
                for (Object url : error.keySet()) TALLIES.merge("error " + url, 1, Integer::sum);
                return answer(0, "took " + ok.size() + " successes and " + error.size() + " errors");
            case "getMeRecommends":
                APPS.forEach((app, appPkg) -> {
                    if (!appPkg.equals(pkg)) list.add(map("name", app, "packageName", appPkg, "url", FILES + app + ".apk"));
                });
                return answer(0, "ok", "apps", list);
            case "getMeImages":
                for (String image : new String[]{"1.png", "2.png"}) list.add(map("url", FILES + image));
                return answer(0, "ok", "images", list);
            case "meLogin":
            case "meLoginGet":
                String id = p.getOrDefault("androidId", "");
                return id.isEmpty() ? answer(1, "empty androidId") : answer(0, "ok", "userId", USERS.computeIfAbsent(id, k -> 1001 + USERS.size()));
            case "getMeGoods":
                GOODS.forEach((goodsName, price) -> list.add(map("name", goodsName, "price", price)));
                return answer(0, "ok", "goods", list);
            case "meOrder":
                if (!GOODS.containsKey(goods)) return answer(1, "unknown goods " + goods);
                ORDERS.add(goods);
                return answer(0, "not paid", "orderNo", "NO" + (100000 + ORDERS.size()), "goodsName", goods, "price", GOODS.get(goods));
            case "getMeUpdate":
                return SELF.equals(pkg) ? answer(0, "ok", "hasUpdate", 116 > Integer.parseInt(p.get("versionCode")), "versionName", "2.1.6", "url", FILES + "music.apk") : answer(0, "ok", "hasUpdate", false);
            case "talkurl!talkurl.action":
                return SELF.equals(pkg) ? answer(0, "ok", "name", "morning.mp3", "url", FILES + "morning.mp3") : answer(1, "no mp3 for " + pkg);
        }
        return null;
    }

    static Map<String, Object> answer(Object code, Object msg, Object... kv) {
        Map<String, Object> m = map("code", code, "msg", msg);
        m.putAll(map(kv));
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
