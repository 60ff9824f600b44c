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

/**
 * The home feed: its tabs, its modules of books (WidgetModel), a module's "see all", and the
 * screens opened from it: charts, tag feeds, authors' rankings, short stories and video previews;
 * and the search tab's discovery of charts and tags.
 */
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
        s.get("content_api/book.get_top_novels", FeedRoutes::topNovels);
        s.get("content_api/tag.get_entities", FeedRoutes::tagEntities);
        s.get("content_api/topic.get_entities", FeedRoutes::topicAuthors);
        s.get("content_api/book.get_short_stories", FeedRoutes::shortStories);
        s.get("feed_api/get_onb_vid_selection_feed", FeedRoutes::previews);
        s.get("feed_api/get_hierarchical_explore_feed", FeedRoutes::exploreFeed);
    }

    private static final int PAGE = 10;

    /** The chart of a category (or of all books): most read and added first, PAGE a page from page_no 1. */
    private static Object topNovels(Req r) {
        User caller = r.user();
        int page = r.qInt("page_no", 1);
        List<Book> books = popular(r.state, r.q("category_id", ""));
        List<Object> entities = new ArrayList<>();
        for (Book b : page(books, page)) {
            Map<String, Object> m = r.state.bookJson(b, caller);
            m.put("views", r.state.reads(b));
            m.put("rating", ((Map<?, ?>) m.get("stats")).get("avg_rating"));
            entities.add(m);
        }
        return ok(obj("entities", entities, "next", books.size() > page * PAGE ? String.valueOf(page + 1) : null));
    }

    /**
     * The books of the given tags (comma separated; a book's tag is its category): "trending"
     * api types most read first, the others newest first; curr_ptr counts pages from 0.
     */
    private static Object tagEntities(Req r) {
        List<String> tags = List.of(r.q("tag_id", "").split(","));
        int ptr = r.qInt("curr_ptr", 0);
        List<Book> books = new ArrayList<>();
        for (Book b : r.state.books.values()) if (tags.contains(b.category)) books.add(b);
        Comparator<Book> order = r.q("api_type", "").startsWith("trending")
                ? Comparator.comparingLong((Book b) -> r.state.reads(b))
                : Comparator.comparingLong((Book b) -> b.createTime);
        books.sort(order.reversed());
        List<Object> shows = new ArrayList<>();
        for (Book b : page(books, ptr + 1)) {
            shows.add(obj("show_id", b.id, "show_title", b.title, "show_desc", b.description, "image_url", b.imageUrl,
                    "created_by", b.authorUid, "entity_type", "book", "create_time", String.valueOf(b.createTime),
                    "total_plays", r.state.reads(b)));
        }
        Map<String, Object> answer = ok(shows);
        answer.put("next_ptr", books.size() > (ptr + 1) * PAGE ? ptr + 1 : -1);
        answer.put("no_result_found", books.isEmpty());
        return answer;
    }

    /** The authors of a category (topic_id), most read first. */
    private static Object topicAuthors(Req r) {
        Map<String, Long> readsByAuthor = new java.util.LinkedHashMap<>();
        for (Book b : popular(r.state, r.q("topic_id", ""))) readsByAuthor.merge(b.authorUid, r.state.reads(b), Long::sum);
        List<Object> users = new ArrayList<>();
        readsByAuthor.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).forEach(e -> {
            User u = r.state.users.get(e.getKey());
            if (u != null) users.add(obj("uid", u.uid, "fullname", u.fullname, "image_url", u.imageUrl, "entity_type", "user"));
        });
        return ok(List.of(obj("entities", users)));
    }

    /** A short-story topic (a category): its stories, newest first, page_no from 1. */
    private static Object shortStories(Req r) {
        User caller = r.user();
        String topic = r.q("category_id", "");
        int page = r.qInt("page_no", 1);
        List<Book> books = new ArrayList<>();
        for (Book b : r.state.books.values()) if (b.category.equals(topic)) books.add(b);
        books.sort(Comparator.comparingLong((Book b) -> b.createTime).reversed());
        List<Object> entities = new ArrayList<>();
        for (Book b : page(books, page)) {
            Map<String, Object> m = r.state.bookJson(b, caller);
            m.put("edit", "");
            entities.add(m);
        }
        String name = books.isEmpty() ? topic : books.get(0).categoryName;
        long authors = books.stream().map(b -> b.authorUid).distinct().count();
        return ok(obj("author_count", authors, "entities", entities, "entity_type", "book", "language", "english",
                "leaderboard_url", "", "next", books.size() > page * PAGE ? String.valueOf(page + 1) : null,
                "prev", page > 1 ? String.valueOf(page - 1) : null, "heading", name + " Stories",
                "subheading", "Write your own " + name.toLowerCase() + " story", "topic_id", topic, "topic_name", name,
                "writer_redirection_url", "", "list_title", name));
    }

    /** Video previews: the books that come after the given show (ad_show_id), each as a preview. */
    private static Object previews(Req r) {
        List<Book> books = popular(r.state, "");
        String first = r.q("ad_show_id", "");
        books.sort(Comparator.comparing((Book b) -> !b.id.equals(first)));
        List<Object> entities = new ArrayList<>();
        for (Book b : books) entities.add(preview(r, b));
        return ok(List.of(obj("entities", entities)));
    }

    /** A book's preview; its "Read now" is a deep link to the book's page. */
    static Map<String, Object> preview(Req r, Book b) {
        return obj("video_url", "", "image_url", b.imageUrl, "show_image_url", b.imageUrl, "show_id", b.id,
                "entity_id", b.chapters.isEmpty() ? b.id : b.chapters.get(0).id, "entity_type", "book",
                "status_hex_color", "#1A1A1A", "duration", 0, "show_title", b.title, "total_plays", r.state.reads(b),
                "on_click_url", r.base() + "deeplink?entity_type=book&entity_id=" + b.id, "cta_text", "Read now", "place_image", b.imageUrl);
    }

    /**
     * The search tab's discovery (HierarchicalFeedModelWrapper): a section a seed "explore_feed"
     * entry (charts of a topic, or tags), each with a card a category of the books, most read first.
     */
    private static Object exploreFeed(Req r) {
        Map<String, Book> byCategory = new java.util.LinkedHashMap<>();
        for (Book b : popular(r.state, "")) byCategory.putIfAbsent(b.category, b);
        List<Object> sections = new ArrayList<>();
        for (JsonElement e : r.state.seed.getAsJsonArray("explore_feed")) {
            JsonObject section = e.getAsJsonObject();
            List<Object> widgets = new ArrayList<>();
            byCategory.forEach((category, b) -> widgets.add(obj("entity_id", category,
                    "entity_type", section.get("entity_type").getAsString(), "image_url", b.imageUrl,
                    "header_image_url", b.imageUrl, "topic_title", b.categoryName)));
            sections.add(obj("title", section.get("title").getAsString(), "widgets", widgets));
        }
        return ok(sections);
    }

    private static List<Book> popular(State state, String category) {
        List<Book> books = new ArrayList<>();
        for (Book b : state.books.values()) if (category.isEmpty() || category.equals("all") || b.category.equals(category)) books.add(b);
        books.sort(Comparator.comparingLong((Book b) -> state.reads(b) + state.inLibraries(b)).reversed());
        return books;
    }

    private static List<Book> page(List<Book> books, int page) {
        return books.subList(Math.min((page - 1) * PAGE, books.size()), Math.min(page * PAGE, books.size()));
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
            if (books.isEmpty() && !"referral".equals(module.get("orientation").getAsString())) continue;
            rank++;
            if (rank > (page - 1) * size && rank <= page * size) {
                widgets.add(widget(r, module, books.subList(0, Math.min(perModule, books.size())), caller, rank));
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
            Map<String, Object> answer = ok(widget(r, module, books.subList(from, to), caller, 1));
            answer.put("next_url", to < books.size() ? "module/module_details?module_id=" + r.q("module_id") + "&page_no=" + (page + 1) : "");
            return answer;
        }
        return error(404, "No such module");
    }

    /**
     * A module's books: the caller's reading history ("continue_reading"), the most read and
     * added ("popular"), the newest ("new"), the caller's daily schedule ("daily_schedule", on the
     * tab of all categories), a category, or a list; narrowed to the tab's category.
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
            case "short_stories":
                books.addAll(state.books.values());
                books.sort(Comparator.comparingLong((Book b) -> b.createTime).reversed());
                break;
            case "daily_schedule":
                // the schedule's two books together, on the tab of all categories only
                if (caller != null && (category.isEmpty() || category.equals("all"))) {
                    for (String id : caller.schedule) books.add(state.books.get(id));
                }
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

    private static Map<String, Object> widget(Req r, JsonObject module, List<Book> books, User caller, int rank) {
        State state = r.state;
        String orientation = module.get("orientation").getAsString();
        List<Object> novels = new ArrayList<>();
        if ("short_stories".equals(orientation)) {
            // One topic a category of the books, as the short-story module shows them.
            Map<String, List<Book>> topics = new java.util.LinkedHashMap<>();
            for (Book b : books) topics.computeIfAbsent(b.category, c -> new ArrayList<>()).add(b);
            topics.forEach((category, stories) -> novels.add(entity("short_stories", obj("entity_type", "short_stories",
                    "header_text", stories.get(0).categoryName, "icon_url", stories.get(0).imageUrl,
                    "leaderboard_image", "", "tab_text", stories.get(0).categoryName, "topic_id", category,
                    "story_count", String.valueOf(stories.size())))));
        } else if ("referral".equals(orientation)) {
            // The referral callout: its one image, which the reader taps to refer friends.
            novels.add(entity("referral", obj("image_url", module.get("image_url").getAsString())));
        } else if ("power_rank".equals(orientation)) {
            // The ranked list reads stories (StoryModel), as the tag feed does.
            for (Book b : books) {
                novels.add(entity("show", obj("show_id", b.id, "show_title", b.title, "image_url", b.imageUrl,
                        "created_by", b.authorUid, "entity_type", "book", "stats", obj("total_plays", state.reads(b)))));
            }
        } else if ("pocket_top_50".equals(orientation)) {
            // A chart a category of the books (PocketTopBooksModel), in the order of the module.
            Map<String, Book> charts = new java.util.LinkedHashMap<>();
            for (Book b : books) charts.putIfAbsent(b.category, b);
            charts.forEach((category, b) -> novels.add(entity("pocket_top_50", obj("icon_url", b.imageUrl,
                    "topic_id", category, "leaderboard_image", "", "tab_text", b.categoryName,
                    "header_text", b.categoryName, "request_entity_type", "book"))));
        } else if ("preview".equals(orientation)) {
            for (Book b : books) novels.add(entity("preview", preview(r, b)));
        } else if ("onb_selection".equals(orientation)) {
            for (Book b : books) novels.add(entity("onb_selection", state.storyJson(b, caller)));
        } else {
            for (Book b : books) novels.add(entity("book", state.bookJson(b, caller)));
        }
        Map<String, Object> layout = obj("orientation", orientation,
                "item_to_show", Math.min(novels.size(), 6), "show_widget_title", true, "show_view_all", true,
                "show_progress", "continue_reading".equals(module.has("source") ? module.get("source").getAsString() : ""));
        if ("power_rank".equals(orientation)) {
            // The ranked list's title, and the chart that its "see all" opens: the module's category, or all books.
            layout.putAll(obj("header_title", module.get("module_name").getAsString(), "show_rank", true,
                    "topic_id", module.has("category") ? module.get("category").getAsString() : "all"));
        }
        return obj("module_id", module.get("module_id").getAsString(),
                "module_name", module.get("module_name").getAsString(), "module_alias_name", module.get("module_id").getAsString(),
                "entity_type", "book", "rank", rank, "page_size", novels.size(), "is_clickable", true,
                "layout_info", layout, "novels", novels);
    }
}
