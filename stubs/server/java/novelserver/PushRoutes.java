package novelserver;

import static novelserver.NovelServer.ok;
import static novelserver.State.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import novelserver.NovelServer.Req;
import novelserver.State.Book;
import novelserver.State.Chapter;
import novelserver.State.Reading;
import novelserver.State.User;

/**
 * The personalised local notifications that the app schedules (PendingNotificationModel), the
 * logging endpoint that takes the app's analytics batches (LogEventModel), the values that the
 * Remote Config stand-in fetches (the seed's remote_config, as the console would give them) and the
 * pictures that the seed names (images/…: one solid colour each).
 */
public final class PushRoutes {

    /** The gap between two of a day's notifications, as the app's interval_delay (ms). */
    static final long INTERVAL = 3 * 3600 * 1000L;

    private PushRoutes() {
    }

    static void register(NovelServer s) {
        s.get("content_api/personalised_notification", PushRoutes::personalised);
        s.post("v2/logging_data/log", PushRoutes::log);
        s.get("remote_config", r -> obj("entries", r.state.seed.get("remote_config")));
        s.get("images/*", PushRoutes::image);
    }

    /** The events that the server on this port logged so far (their values, the batch's group under "group"). */
    public static List<JsonObject> logged(int port) {
        return new ArrayList<>(NovelServer.state(port).logged);
    }

    /** The messaging token that the device last registered with the server on this port (devices.register). */
    public static String fcmToken(int port, String deviceId) {
        State.Device d = NovelServer.state(port).devices.get(deviceId);
        return d == null ? null : d.fcmToken;
    }

    private static Object image(Req r) throws Exception {
        try (InputStream in = PushRoutes.class.getResourceAsStream("images/" + r.tail)) {
            return in == null ? NovelServer.error(404, "No such image") : new NovelServer.Res(200, in.readAllBytes(), "image/png");
        }
    }

    private static Object log(Req r) {
        JsonObject batch = r.body();
        if (!batch.has("events") || !batch.get("events").isJsonArray()) return NovelServer.error(400, "events are required");
        for (JsonElement e : batch.getAsJsonArray("events")) {
            if (!e.isJsonObject()) continue;
            JsonObject event = e.getAsJsonObject().deepCopy();
            event.add("group", batch.get("group"));
            r.state.logged.add(event);
        }
        return ok(null);
    }

    /**
     * One result: a "continue reading" notification (type 3, which the app opens as its book, its
     * cover the picture) for each book in the caller's reading history, at the chapter that follows
     * the last one read (or that one, at a book's end), latest read first; none for a guest.
     */
    private static Object personalised(Req r) {
        User u = r.user();
        List<Map<String, Object>> notifications = new ArrayList<>();
        if (u != null) {
            List<String> ids = new ArrayList<>(u.history.keySet());
            ids.sort((a, b) -> Long.compare(u.history.get(b).time, u.history.get(a).time));
            for (String id : ids) {
                Book b = r.state.books.get(id);
                if (b == null || b.chapters.isEmpty()) continue;
                Reading read = u.history.get(id);
                Chapter next = b.chapters.get(Math.min(read.seq, b.chapters.size() - 1));
                notifications.add(obj("action", "", "big_image_url", b.imageUrl, "entity_id", b.id,
                        "entity_type", "book", "message", "Chapter " + next.seq + ": " + next.title,
                        "notification_id", "continue_" + b.id, "small_image_url", b.imageUrl,
                        "type", "3", "heading", b.title, "subheading", "Continue reading",
                        "library_filter_tag", "", "chapter_id", next.id, "title", b.title));
            }
        }
        return ok(List.of(obj("interval_delay", INTERVAL, "notification", notifications,
                "pn_time", System.currentTimeMillis())));
    }
}
