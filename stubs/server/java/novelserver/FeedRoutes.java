package novelserver;

import static novelserver.NovelServer.error;
import static novelserver.NovelServer.ok;
import static novelserver.State.entity;
import static novelserver.State.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import novelserver.NovelServer.Req;
import novelserver.State.Book;
import novelserver.State.User;

/** The home feed: its tabs, its modules of books (WidgetModel) and a module's "see all". */
final class FeedRoutes {

    private FeedRoutes() {
    }

    static void register(NovelServer s) {
        s.get("feed_api/novel_feed_tabs", r -> {
            Map<String, Object> answer = ok(r.state.seed.get("feed_tabs"));
            answer.put("is_novel_tab_enabled", true);
            return answer;
        });
        s.get("feed/novel_feed", FeedRoutes::feed);
        s.get("module/module_details", FeedRoutes::moduleDetails);
    }

    /** A page (page_no from 1, page_size modules) of the feed modules that have books for the tab's category. */
    private static Object feed(Req r) {
        User caller = r.user();
        String category = r.q("category", "");
        int page = r.qInt("page_no", 1), size = r.qInt("page_size", 10), perModule = r.qInt("module_page_size", 10);
        List<Object> widgets = new ArrayList<>();
        int rank = 0;
        for (JsonElement e : r.state.seed.getAsJsonArray("feed_modules")) {
            JsonObject module = e.getAsJsonObject();
            List<Book> books = books(r.state, module, caller, category);
            if (books.isEmpty()) continue;
            rank++;
            if (rank > (page - 1) * size && rank <= page * size) {
                widgets.add(widget(r.state, module, books.subList(0, Math.min(perModule, books.size())), caller, rank));
            }
        }
        Map<String, Object> answer = ok(widgets);
        answer.put("next_url", rank > page * size ? "feed/novel_feed?category=" + category + "&page_no=" + (page + 1) : "");
        return answer;
    }

    private static Object moduleDetails(Req r) {
        User caller = r.user();
        int page = r.qInt("page_no", 1), size = r.qInt("page_size", 10);
        for (JsonElement e : r.state.seed.getAsJsonArray("feed_modules")) {
            JsonObject module = e.getAsJsonObject();
            if (!module.get("module_id").getAsString().equals(r.q("module_id"))) continue;
            List<Book> books = books(r.state, module, caller, r.q("category", ""));
            int from = Math.min((page - 1) * size, books.size()), to = Math.min(page * size, books.size());
            Map<String, Object> answer = ok(widget(r.state, module, books.subList(from, to), caller, 1));
            answer.put("next_url", to < books.size() ? "module/module_details?module_id=" + r.q("module_id") + "&page_no=" + (page + 1) : "");
            return answer;
        }
        return error(404, "No such module");
    }

    /**
     * A module's books: the caller's reading history ("continue_reading"), the most read and
     * added ("popular"), the newest ("new"), a category, or a list; narrowed to the tab's category.
     */
    static List<Book> books(State state, JsonObject module, User caller, String category) {
        List<Book> books = new ArrayList<>();
        String source = module.has("source") ? module.get("source").getAsString() : "list";
        switch (source) {
            case "continue_reading":
                if (caller != null) {
                    caller.history.entrySet().stream()
                            .sorted((a, b) -> Long.compare(b.getValue().time, a.getValue().time))
                            .forEach(h -> books.add(state.books.get(h.getKey())));
                }
                break;
            case "popular":
                books.addAll(state.books.values());
                books.sort(Comparator.comparingLong((Book b) -> state.reads(b) + state.inLibraries(b)).reversed());
                break;
            case "new":
                books.addAll(state.books.values());
                books.sort(Comparator.comparingLong((Book b) -> b.createTime).reversed());
                break;
            case "category":
                for (Book b : state.books.values()) {
                    if (b.category.equals(module.get("category").getAsString())) books.add(b);
                }
                break;
            default:
                for (JsonElement id : module.getAsJsonArray("books")) books.add(state.books.get(id.getAsString()));
        }
        if (!category.isEmpty() && !category.equals("all")) books.removeIf(b -> !b.category.equals(category));
        return books;
    }

    private static Map<String, Object> widget(State state, JsonObject module, List<Book> books, User caller, int rank) {
        List<Object> novels = new ArrayList<>();
        for (Book b : books) novels.add(entity("book", state.bookJson(b, caller)));
        return obj("module_id", module.get("module_id").getAsString(),
                "module_name", module.get("module_name").getAsString(),
                "entity_type", "book", "rank", rank, "page_size", novels.size(), "is_clickable", true,
                "layout_info", obj("orientation", module.get("orientation").getAsString(),
                        "item_to_show", Math.min(novels.size(), 6), "show_widget_title", true, "show_view_all", true,
                        "show_progress", "continue_reading".equals(module.has("source") ? module.get("source").getAsString() : "")),
                "novels", novels);
    }
}
