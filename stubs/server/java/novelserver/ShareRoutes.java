package novelserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import novelserver.NovelServer.Req;

/**
 * Sharing: AppsFlyer's link service (its OneLink short links), which can't be had here and which
 * the app's AppsFlyer library is pointed at (its host setting) when a run names this server: a
 * share link for the link's parameters, kept here under its id; and the picture quotes posted.
 */
public final class ShareRoutes {

    /** The short links made on a server, by id: each link's parameters. */
    private static final Map<State, Map<String, JsonObject>> LINKS = new WeakHashMap<>();

    private ShareRoutes() {
    }

    static void register(NovelServer s) {
        s.post("shortlink-sdk/v2/*", ShareRoutes::shortLink);
    }

    /** A short link of the OneLink template (the path's last part) for the link's parameters (data). */
    private static Object shortLink(Req r) {
        System.out.println("SHORTLINK " + r.path + " " + r.rawBody());
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        synchronized (LINKS) {
            LINKS.computeIfAbsent(r.state, k -> new LinkedHashMap<>()).put(id, r.body().getAsJsonObject("data"));
        }
        return NovelServer.text("text/plain", r.base() + r.tail + "/" + id);
    }

    /** The picture quotes posted on the server on this port, oldest first. */
    public static List<Map<String, Object>> quotes(int port) {
        return new ArrayList<>(WriterRoutes.of(NovelServer.state(port)).quotes.values());
    }
}
