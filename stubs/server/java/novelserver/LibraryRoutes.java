package novelserver;

import static novelserver.NovelServer.error;
import static novelserver.NovelServer.ok;
import static novelserver.State.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import novelserver.NovelServer.Req;
import novelserver.State.Book;
import novelserver.State.Chapter;
import novelserver.State.Reading;
import novelserver.State.User;

/** The user's actions (library, likes, follows, reading) and the library feed. */
final class LibraryRoutes {

    static final int PAGE = 10;

    private LibraryRoutes() {
    }

    static void register(NovelServer s) {
        s.post("user_api/user_action.update", LibraryRoutes::action);
        s.get("feed_api/get_library_feed", LibraryRoutes::libraryFeed);
    }

    /**
     * PostActionModel: "subscribe"/"unsubscribe" a book adds it to or takes it from the library (a
     * user: follows); "like"/"unlike"; "read"/"play" of a book or chapter moves the reading
     * position; a book picked in the daily schedule maker (progress_action "daily_schedule_maker")
     * joins the daily schedule. Other actions (share, download, report, …) change nothing that is kept here.
     */
    private static Object action(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        String id = r.b("entity_id"), action = r.b("action");
        if (id == null || action == null) return error(400, "entity_id and action are required");
        Chapter chapter = r.state.chapters.get(id);
        Book book = r.state.books.get(chapter != null ? chapter.bookId : id);
        User other = r.state.users.get(id);
        if (book == null && other == null) return error(404, "No such entity");
        if (book != null && "daily_schedule_maker".equals(r.b("progress_action"))) r.state.schedule(u, book.id);
        switch (action) {
            case "subscribe":
                if (book != null) u.library.add(book.id);
                else u.following.add(other.uid);
                break;
            case "unsubscribe":
                if (book != null) u.library.remove(book.id);
                else u.following.remove(other.uid);
                break;
            case "like":
                if (book != null) u.likes.add(book.id);
                break;
            case "unlike":
                if (book != null) u.likes.remove(book.id);
                break;
            case "read":
            case "play":
                if (book != null) read(u, chapter != null ? chapter : book.chapters.get(0));
                break;
            default:
                break;
        }
        return ok(null);
    }

    /** The user's reading position in the chapter's book moves to the chapter. */
    static void read(User u, Chapter c) {
        Reading r = new Reading();
        r.chapterId = c.id;
        r.seq = c.seq;
        r.time = System.currentTimeMillis();
        u.history.put(c.bookId, r);
    }

    /**
     * LibraryFeedModel: the books of a library ("my_list") or of the reading history ("history"),
     * latest first (recent_activity), by title (alphabetical_order) or by when they were last read
     * (readtime_asc, readtime_desc), from curr_ptr, PAGE at a time; next_ptr -1 after the last. profile_uid: another
     * user's library.
     */
    private static Object libraryFeed(Req r) {
        User caller = r.user();
        User owner = r.q("profile_uid") != null ? r.state.users.get(r.q("profile_uid")) : caller;
        if (owner == null) return error(r.q("profile_uid") != null ? 404 : 401, "No library");
        boolean history = "history".equals(r.q("tab_name"));
        List<Book> books = new ArrayList<>();
        if (history) {
            owner.history.entrySet().stream()
                    .sorted((a, b) -> Long.compare(b.getValue().time, a.getValue().time))
                    .forEach(e -> books.add(r.state.books.get(e.getKey())));
        } else {
            for (String id : owner.library) books.add(0, r.state.books.get(id));
        }
        String sortBy = r.q("sort_by", "recent_activity");
        Comparator<Book> readTime = Comparator.comparingLong(
                (Book b) -> owner.history.containsKey(b.id) ? owner.history.get(b.id).time : 0L);
        if ("alphabetical_order".equals(sortBy)) books.sort(Comparator.comparing((Book b) -> b.title));
        else if ("readtime_asc".equals(sortBy)) books.sort(readTime);
        else if ("readtime_desc".equals(sortBy)) books.sort(readTime.reversed());
        int from = Math.min(Math.max(0, r.qInt("curr_ptr", 0)), books.size());
        int to = Math.min(from + PAGE, books.size());
        List<Object> models = new ArrayList<>();
        for (Book b : books.subList(from, to)) models.add(entity("book", r.state.bookJson(b, owner)));
        Map<String, Object> answer = ok(models);
        answer.put("next_ptr", to < books.size() ? to : -1);
        answer.put("library_count", owner.library.size());
        answer.put("weekly_reading_hours", 0);
        answer.put("animation_url", "");
        answer.put("popular_feed_animation", "");
        answer.put("lib_image_url", "");
        answer.put("greeting_text", owner.fullname == null ? "Your library" : owner.fullname.split(" ")[0] + "'s library");
        return answer;
    }
}
