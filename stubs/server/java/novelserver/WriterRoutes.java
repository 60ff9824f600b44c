package novelserver;

import static novelserver.NovelServer.error;
import static novelserver.NovelServer.ok;
import static novelserver.State.obj;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import novelserver.NovelServer.Req;
import novelserver.State.User;

/**
 * The writer's side: shows and stories that a signed-in user creates and edits (story.create,
 * story.update, show.create_and_update_show), a story's details and analytics, and the writer
 * portal's page.
 * The files themselves arrive through the presigned upload of CommentRoutes.
 */
public final class WriterRoutes {

    /** The shows and stories written on a server, kept beside its State. */
    static final class Writing {
        final Map<String, Map<String, Object>> shows = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> stories = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> quotes = new LinkedHashMap<>();
    }

    private static final Map<State, Writing> WRITING = new WeakHashMap<>();

    private WriterRoutes() {
    }

    static synchronized Writing of(State state) {
        return WRITING.computeIfAbsent(state, s -> new Writing());
    }

    static void register(NovelServer s) {
        s.post("content_api/show.create_and_update_show", WriterRoutes::saveShow);
        s.post("content_api/story.create", WriterRoutes::createStory);
        s.post("content_api/story.update", WriterRoutes::updateStory);
        s.get("content_api/story.get_analytics", WriterRoutes::analytics);
        s.get("writer", WriterRoutes::portal);
        s.post("content_api/show_quotes.create_show_quote", WriterRoutes::showQuote);
        s.post("social/quotes", WriterRoutes::quote);
        s.get("content_api/fetch_quote_meta", WriterRoutes::quoteThemes);
        s.get("content_api/story.get_details", WriterRoutes::storyDetails);
        s.get("files/uploads/*", WriterRoutes::uploaded);
    }

    /**
     * StoryModelWrapper: a story as it stands, with its share video (share_media_url) once its
     * media is on this server; no video is rendered here, so the share video is that media itself.
     */
    private static Object storyDetails(Req r) {
        Map<String, Object> story = of(r.state).stories.get(r.q("story_id"));
        if (story == null) return error(404, "No such story");
        Map<String, Object> details = new LinkedHashMap<>(story);
        if (story.get("s3_unique_key") != null) details.put("share_media_url", r.base() + "files/uploads/" + story.get("s3_unique_key"));
        return ok(List.of(details));
    }

    /** A file that a presigned form put on this server (upload/s3), by its key. */
    private static Object uploaded(Req r) {
        String file = r.state.uploads.get(r.tail);
        return file == null ? error(404, "No such file") : new NovelServer.Res(200, file.getBytes(StandardCharsets.UTF_8), "video/mp4");
    }

    /** The quotes posted on the server on this port, oldest first. */
    public static List<Map<String, Object>> quotes(int port) {
        return new ArrayList<>(of(NovelServer.state(port)).quotes.values());
    }

    /** QuoteUploadModel: a picture quote the caller posts on a show (its picture, content_url, uploaded here first). */
    private static Object showQuote(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        String picture = r.b("content_url");
        if (r.b("show_id") == null || picture == null || r.state.uploads.keySet().stream().noneMatch(k -> picture.endsWith("/" + k))) {
            return error(400, "A quote needs its show and picture");
        }
        String id = "q_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        of(r.state).quotes.put(id, obj("id", id, "uid", u.uid, "show_id", r.b("show_id"), "content_url", r.b("content_url")));
        return ok(null);
    }

    /** CreateQuoteRequestBody (a new quote from a chapter) or, with an id, UpdateQuoteRequestBody. */
    private static Object quote(Req r) {
        User u = r.user();
        Map<String, Map<String, Object>> quotes = of(r.state).quotes;
        String id = r.b("id");
        Map<String, Object> quote = id == null ? null : quotes.get(id);
        if (id != null && quote == null) return error(404, "No such quote");
        if (quote == null) {
            if (r.b("quote_text") == null || r.b("quote_text").isBlank()) return error(400, "A quote needs its text");
            id = "q_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            quote = obj("id", id, "uid", u == null ? null : u.uid, "device_id", r.header("device-id"), "platform", "android");
            for (String key : new String[]{"chapter_id", "quote_start_no", "quote_end_no", "para_start_no", "para_end_no", "quote_text"}) {
                quote.put(key, r.b(key));
            }
            quotes.put(id, quote);
        }
        for (String key : new String[]{"background_image_url", "share_medium"}) {
            if (r.b(key) != null) quote.put(key, r.b(key));
        }
        return ok(quote);
    }

    /** QuoteBackImageUrl: the pictures a quote of the book can be drawn on (its cover). */
    private static Object quoteThemes(Req r) {
        State.Book book = r.state.books.get(r.q("book_id"));
        if (book == null) return error(404, "No such book");
        return ok(List.of(obj("image", book.imageUrl)));
    }

    /** The writer portal's page: the caller's shows and stories by title. */
    private static Object portal(Req r) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Writer</title>"
                + "</head><body><h1>Writer</h1><h2>Shows</h2><ul>");
        User u = r.user();
        for (Map<String, Object> show : of(r.state).shows.values()) {
            if (u != null && u.uid.equals(show.get("created_by"))) html.append("<li>").append(show.get("show_title")).append("</li>");
        }
        html.append("</ul><h2>Stories</h2><ul>");
        for (Map<String, Object> story : storiesOf(r)) html.append("<li>").append(story.get("story_title")).append("</li>");
        return NovelServer.text("text/html", html.append("</ul></body></html>").toString());
    }

    private static List<Map<String, Object>> storiesOf(Req r) {
        User u = r.user();
        List<Map<String, Object>> mine = new ArrayList<>();
        if (u == null) return mine;
        for (Map<String, Object> story : of(r.state).stories.values()) {
            if (u.uid.equals(((Map<?, ?>) story.get("user_info")).get("uid"))) mine.add(story);
        }
        return mine;
    }

    /** ShowPostModel: a new show without show_id, else an edit of the caller's show. */
    private static Object saveShow(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        String title = r.b("show_title");
        if (title == null || title.isBlank()) return error(400, "A show needs a title");
        Writing w = of(r.state);
        String id = r.b("show_id");
        Map<String, Object> show = id == null || id.isEmpty() ? null : w.shows.get(id);
        if (show == null) {
            id = "sh_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            show = obj("show_id", id, "created_by", u.uid, "topic_ids", "");
            w.shows.put(id, show);
        } else if (!u.uid.equals(show.get("created_by"))) {
            return error(403, "Not your show");
        }
        show.put("show_title", title);
        show.put("show_desc", r.b("show_desc"));
        show.put("language", r.b("language"));
        String image = r.b("image_s3_unique_key");
        if (image != null && r.state.uploads.containsKey(image)) show.put("image_s3_unique_key", image);
        return ok(List.of(obj("show_info", show)));
    }

    /** PostCreateStoryModel: the caller's new story, in its show when it names one of theirs. */
    private static Object createStory(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        String title = r.b("story_title");
        if (title == null || title.isBlank()) return error(400, "A story needs a title");
        Writing w = of(r.state);
        String id = "st_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        Map<String, Object> story = obj("story_id", id, "story_title", title, "story_desc", r.b("story_desc"),
                "story_type", r.b("story_type"), "duration", r.b("duration"), "show_id", r.b("show_id"),
                "create_time", String.valueOf(System.currentTimeMillis() / 1000),
                "schedule_time", r.b("schedule_time"), "hash_tags", r.b("hash_tags"),
                "user_info", obj("uid", u.uid, "fullname", u.fullname, "image_url", u.imageUrl),
                "story_stats", obj("total_plays", 0, "share_count", 0, "like_count", 0));
        Map<String, Object> show = w.shows.get(r.b("show_id"));
        if (show != null) story.put("show_title", show.get("show_title"));
        for (String key : new String[]{"s3_unique_key", "image_s3_unique_key"}) {
            String upload = r.b(key);
            if (upload != null && r.state.uploads.containsKey(upload)) story.put(key, upload);
        }
        w.stories.put(id, story);
        return ok(List.of(obj("story_info", story)));
    }

    /** StoryEditModel (or a state change) for the story in the "story-id" header, if it is the caller's. */
    private static Object updateStory(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        Map<String, Object> story = of(r.state).stories.get(r.header("story-id"));
        if (story == null) return error(404, "No such story");
        if (!u.uid.equals(((Map<?, ?>) story.get("user_info")).get("uid"))) return error(403, "Not your story");
        for (String key : new String[]{"story_title", "story_desc", "show_id", "hash_tags"}) {
            String v = r.b(key);
            if (v != null) story.put(key, v);
        }
        return ok(List.of(obj("story_info", story)));
    }

    /** EpisodeAnalyticsModel of a story: its stats as they stand, its show as show_info. */
    private static Object analytics(Req r) {
        Map<String, Object> story = of(r.state).stories.get(r.q("story_id"));
        if (story == null) return error(404, "No such story");
        Map<String, Object> show = of(r.state).shows.get(story.get("show_id"));
        Map<String, Object> showInfo = show == null ? null : obj("show_id", show.get("show_id"),
                "show_title", show.get("show_title"), "story_stats", obj("total_plays", 0));
        String duration = String.valueOf(story.get("duration"));
        return ok(obj("percentile_score", 0, "avg_playtime", 0, "prog_stats", new ArrayList<>(), "sample_rate", 1,
                "story_duration", duration.matches("\\d+(\\.\\d+)?") ? Float.parseFloat(duration) : 0,
                "x-cord", "progress", "y-cord", "listeners", "show_info", showInfo));
    }
}
