package novelserver;

import static novelserver.NovelServer.ok;
import static novelserver.State.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import novelserver.NovelServer.Req;
import novelserver.State.Book;
import novelserver.State.User;

/** Search of books (title, author) and authors, and its suggestions. */
final class SearchRoutes {

    private SearchRoutes() {
    }

    static void register(NovelServer s) {
        s.get("search/novel", SearchRoutes::search);
        s.get("search/user.search", SearchRoutes::search);
        s.get("search/query.auto_suggest", SearchRoutes::suggest);
    }

    private static boolean matches(String query, String... texts) {
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(query)) return true;
        }
        return false;
    }

    private static String query(Req r) {
        return r.q("query", "").trim().toLowerCase(Locale.ROOT);
    }

    /** UserSearchModel: the books and authors that the query matches (search/novel and the results page's user.search); the module positions count from 1, as the results adapter reads them. */
    private static Object search(Req r) {
        String q = query(r);
        List<Object> books = new ArrayList<>(), users = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Book b : r.state.books.values()) {
                User author = r.state.users.get(b.authorUid);
                String authorName = author == null ? null : author.fullname;
                if (!matches(q, b.title, authorName)) continue;
                books.add(obj("entity_id", b.id, "entity_type", "book", "title", b.title, "image_url", b.imageUrl,
                        "creator_name", authorName, "topics", b.categoryName, "plays", r.state.reads(b),
                        "subscriber_count", r.state.inLibraries(b), "number_of_shows", b.chapters.size()));
            }
            for (User u : r.state.users.values()) {
                long shows = r.state.books.values().stream().filter(b -> u.uid.equals(b.authorUid)).count();
                if (shows == 0 || !matches(q, u.fullname)) continue;
                users.add(obj("entity_id", u.uid, "entity_type", "user", "title", u.fullname, "image_url", u.imageUrl,
                        "number_of_shows", shows));
            }
        }
        Map<String, Object> answer = ok(null);
        answer.put("books", books);
        answer.put("users", users);
        answer.put("book_module_position", 1);
        answer.put("user_module_position", 2);
        answer.put("to_show_no_result_ui", books.isEmpty() && users.isEmpty());
        return answer;
    }

    /** QuerySearchModelWrapper: book titles and author names that start with or hold the query. */
    private static Object suggest(Req r) {
        String q = query(r);
        List<Object> result = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Book b : r.state.books.values()) {
                if (matches(q, b.title)) {
                    result.add(obj("search_result", b.title, "score", (double) r.state.reads(b),
                            "search_result_type", "book", "description", b.categoryName));
                }
            }
            for (User u : r.state.users.values()) {
                if (matches(q, u.fullname) && r.state.books.values().stream().anyMatch(b -> u.uid.equals(b.authorUid))) {
                    result.add(obj("search_result", u.fullname, "score", 0.0, "search_result_type", "user",
                            "description", "Author"));
                }
            }
        }
        Map<String, Object> answer = ok(result);
        answer.put("to_show_no_result_ui", result.isEmpty());
        return answer;
    }
}
