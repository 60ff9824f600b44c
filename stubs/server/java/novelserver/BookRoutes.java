package novelserver;

import static novelserver.NovelServer.error;
import static novelserver.NovelServer.ok;
import static novelserver.State.obj;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import novelserver.NovelServer.Req;
import novelserver.State.Book;
import novelserver.State.Chapter;
import novelserver.State.Reading;
import novelserver.State.User;

/** Book detail, its chapter pages, the chapter text files, the book page's feed (its reviews) and the books to read next. */
public final class BookRoutes {

    static final int CHAPTER_PAGE = 20;

    private BookRoutes() {
    }

    static void register(NovelServer s) {
        s.get("content_api/book.novels/*", BookRoutes::book);
        s.get("content_api/novel.chapters", BookRoutes::chapters);
        s.get("files/chapters/*", BookRoutes::chapterText);
        s.get("content_api/book.get_list", BookRoutes::nextBooks);
        s.get("feed_api/get_show_feed", BookRoutes::bookFeed);
    }

    /** The content reports that the server on this port keeps, for a test to read. */
    public static List<Map<String, Object>> reports(int port) {
        return NovelServer.state(port).reports;
    }

    /** BookModelWrapper: the book, its first page of chapters and the chapter to go on with. */
    private static Object book(Req r) throws Exception {
        Book b = r.state.books.get(r.tail);
        if (b == null) return error(404, "No such book");
        User caller = r.user();
        Map<String, Object> book = r.state.bookJson(b, caller);
        List<Object> chapters = new ArrayList<>();
        for (Chapter c : b.chapters.subList(0, Math.min(CHAPTER_PAGE, b.chapters.size()))) {
            chapters.add(chapterJson(r, c, caller));
        }
        book.put("chapters", chapters);
        book.put("page_size", CHAPTER_PAGE);
        book.put("next_url", b.chapters.size() > CHAPTER_PAGE ? chaptersUrl(b, 2) : "");
        Reading reading = caller == null ? null : caller.history.get(b.id);
        Chapter current = reading != null ? r.state.chapters.get(reading.chapterId) : b.chapters.isEmpty() ? null : b.chapters.get(0);
        if (current != null) book.put("chapter_model", chapterJson(r, current, caller));
        return ok(book);
    }

    /** ChapterModelWrapper: a page (page_no from 1) of a book's chapters, with their lock state for the caller. */
    private static Object chapters(Req r) throws Exception {
        Book b = r.state.books.get(r.q("book_id"));
        if (b == null) return error(404, "No such book");
        User caller = r.user();
        int page = Math.max(1, r.qInt("page_no", 1));
        int from = Math.min((page - 1) * CHAPTER_PAGE, b.chapters.size());
        int to = Math.min(page * CHAPTER_PAGE, b.chapters.size());
        List<Object> list = new ArrayList<>();
        for (Chapter c : b.chapters.subList(from, to)) list.add(chapterJson(r, c, caller));
        Chapter lastOpen = null;
        for (Chapter c : b.chapters) if (!r.state.isLocked(c, caller)) lastOpen = c;
        return obj("chapters", list,
                "next_url", to < b.chapters.size() ? chaptersUrl(b, page + 1) : "",
                "prev_url", page > 1 ? chaptersUrl(b, page - 1) : "",
                "last_unlocked_chapter_details", lastOpen == null ? null : obj("chapter_id", lastOpen.id, "seq_no", lastOpen.seq));
    }

    private static String chaptersUrl(Book b, int page) {
        return "content_api/novel.chapters/?book_id=" + b.id + "&page_no=" + page;
    }

    /** A chapter's text, as HTML; a locked chapter only for a reader who unlocked it. */
    private static Object chapterText(Req r) throws Exception {
        Chapter c = r.state.chapters.get(r.tail.replaceFirst("\\.html$", ""));
        if (c == null) return error(404, "No such chapter");
        User caller = r.user();
        if (r.state.isLocked(c, caller)) return error(403, "Unlock this chapter to read it");
        if (caller != null) LibraryRoutes.read(caller, c);
        String html = "<h2>" + c.title + "</h2>\n" + c.text;
        String key = chapterKey(r.state);
        return key.isEmpty() ? NovelServer.text("text/html", html) : NovelServer.text("text/plain", encrypt(key, html));
    }

    /**
     * PlayerFeedResponseWrapper: the book page's feed, one "comments" widget of the book's latest
     * comments (those the caller reported left out), their count, and whether the caller rated it.
     */
    private static Object bookFeed(Req r) {
        Book b = r.state.books.get(r.q("show_id"));
        if (b == null) return error(404, "No such book");
        User caller = r.user();
        List<State.Comment> comments = new ArrayList<>();
        for (State.Comment c : r.state.comments.values()) {
            if (b.id.equals(c.entityId) && c.parentId == null && (caller == null || !c.reportedBy.contains(caller.uid))) comments.add(0, c);
        }
        List<Object> shown = new ArrayList<>();
        Map<String, Object> creators = new java.util.LinkedHashMap<>();
        boolean rated = false;
        for (State.Comment c : comments) {
            if (shown.size() < 3) shown.add(CommentRoutes.commentJson(r.state, c, caller));
            User u = r.state.users.get(c.uid);
            creators.put(c.uid, obj("fullname", u.fullname, "image_url", u.imageUrl));
            rated |= caller != null && caller.uid.equals(c.uid) && c.rating > 0;
        }
        Map<String, Object> widget = obj("type", "comments", "data", obj("comments", shown, "count", comments.size(),
                "creator_details", creators, "user_given_review", rated));
        return obj("next_ptr", -1, "result", List.of(widget), "total_count", 1, "activation_status", 0);
    }

    /** ExitRecommendationData: the books to read after this one, most read first. */
    private static Object nextBooks(Req r) {
        List<Book> books = new ArrayList<>(r.state.books.values());
        books.removeIf(b -> b.id.equals(r.q("book_id")));
        books.sort(Comparator.comparingLong((Book b) -> r.state.reads(b) + r.state.inLibraries(b)).reversed());
        List<Object> data = new ArrayList<>();
        for (Book b : books) {
            Map<String, Object> m = r.state.bookJson(b, r.user());
            m.put("views", r.state.reads(b));
            m.put("rating", ((Map<?, ?>) m.get("stats")).get("avg_rating"));
            data.add(m);
        }
        Map<String, Object> answer = ok(null);
        answer.put("data", data);
        answer.put("header_text", "Read next");
        answer.put("module_name", "read_next");
        answer.put("module_id", "read_next");
        return answer;
    }

    /** A chapter as the app's ChapterModel reads it. */
    static Map<String, Object> chapterJson(Req r, Chapter c, User caller) {
        Book b = r.state.books.get(c.bookId);
        boolean locked = r.state.isLocked(c, caller);
        long days = (System.currentTimeMillis() - c.createTime) / 86_400_000L;
        return obj("chapter_id", c.id, "book_id", c.bookId, "natural_sequence_no", c.seq,
                "chapter_title", c.title, "create_time", String.valueOf(c.createTime), "entity_type", "chapter",
                "text_file_url", r.base() + "files/chapters/" + c.id + ".html", "is_url_encryption_enabled", !chapterKey(r.state).isEmpty(),
                "days_since_upload", days + " days ago", "status", "published", "content_type", "text",
                "is_locked", locked, "coins_to_unlock", locked ? String.valueOf(b.coinsPerChapter) : "0",
                "lock_message", locked ? "Unlock with " + b.coinsPerChapter + " coins" : "",
                "stats", obj("comment_count", r.state.comments.values().stream().filter(m -> c.id.equals(m.entityId)).count()));
    }

    /**
     * The hex AES-256 key of chapter texts; empty: texts are served plain. It is the server
     * config's chapter_key, which the app receives with the rest of the config (user_api/get_config).
     */
    private static String chapterKey(State state) {
        JsonObject config = state.seed.getAsJsonObject("config");
        return config.has("chapter_key") ? config.get("chapter_key").getAsString() : "";
    }

    /**
     * The form that app/util/ChapterDecryptor.decryptChapter reads: base64url(IV ‖
     * AES-256-CBC/PKCS5(text)) under a 32-byte key given in hex.
     */
    static String encrypt(String keyHex, String text) throws Exception {
        byte[] key = new byte[keyHex.length() / 2];
        for (int i = 0; i < key.length; i++) key[i] = (byte) Integer.parseInt(keyHex.substring(2 * i, 2 * i + 2), 16);
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(iv);
        out.write(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return Base64.getUrlEncoder().encodeToString(out.toByteArray());
    }
}
