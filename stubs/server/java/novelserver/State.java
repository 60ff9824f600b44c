package novelserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in server's data, in memory: what seed.json gives (books with chapters, users, the
 * app's configuration) and all that requests add (devices, sign-ins, library, reading history,
 * likes, comments, coins, unlocks, orders). The server answers one request at a time.
 */
public final class State {

    public static final class User {
        String uid, fullname, email, password, phone, gender, dob, language, imageUrl, bio, loginType;
        String resetToken;
        long createTime = System.currentTimeMillis();
        boolean onboarded;
        int coins;
        final Set<String> library = new LinkedHashSet<>();
        /** book id → last chapter read, latest first when read back */
        final Map<String, Reading> history = new LinkedHashMap<>();
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> unlocked = new LinkedHashSet<>();
        final Set<String> following = new LinkedHashSet<>();
        final List<Map<String, Object>> coinUsage = new ArrayList<>();
        final List<Map<String, Object>> coinPurchases = new ArrayList<>();
        /** The user whose invite link this user opened, and when. */
        String referredBy;
        long referredAt;
        /** The daily schedule's books (its "dual story"): the last two picked in the schedule maker. */
        final List<String> schedule = new ArrayList<>();
    }

    static final class Reading {
        String chapterId;
        int seq;
        long time;
    }

    static final class Device {
        String id, uid, fcmToken, adId, appVersion;
    }

    static final class Book {
        String id, title, category, categoryName, description, imageUrl, language, authorUid, telegramGroup;
        int freeChapters, coinsPerChapter;
        boolean completed;
        long createTime;
        final List<Chapter> chapters = new ArrayList<>();
    }

    static final class Chapter {
        String id, bookId, title, text;
        int seq;
        long createTime;
    }

    static final class Comment {
        String id, entityId, entityType, bookId, uid, text, parentId, imageUrl, gifUrl, voiceUrl;
        float rating;
        long createTime;
        boolean pinned;
        final Set<String> likedBy = new LinkedHashSet<>();
        final Set<String> reportedBy = new LinkedHashSet<>();
    }

    static final class Order {
        String id, uid, planId, status;
        int coins;
        double amount;
        long createTime;
    }

    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Device> devices = new HashMap<>();
    final Map<String, Book> books = new LinkedHashMap<>();
    final Map<String, Chapter> chapters = new HashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** Content reports (content/report, content/record_report_type), newest last. */
    final List<Map<String, Object>> reports = new ArrayList<>();
    /** Files put at an upload URL (upload/s3): key → the file's contents. */
    final Map<String, String> uploads = new HashMap<>();
    /** The stars each user gave the app (rating/app). */
    final Map<String, Integer> appRatings = new HashMap<>();
    /** The OTPs sent, by phone number (its digits): the SMS that this server sends to no phone. */
    final Map<String, String> sentOtps = new ConcurrentHashMap<>();
    /** The events that the logging endpoint took, each with its batch's group, oldest first. */
    final List<JsonObject> logged = new CopyOnWriteArrayList<>();

    private State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.uid = str(o, "uid");
            u.fullname = str(o, "fullname");
            u.email = str(o, "email");
            u.password = str(o, "password");
            u.phone = str(o, "phone_number");
            u.gender = str(o, "gender");
            u.dob = str(o, "dob");
            u.language = str(o, "language");
            u.imageUrl = str(o, "image_url");
            u.bio = str(o, "bio");
            u.loginType = str(o, "login_type");
            u.coins = o.has("coins") ? o.get("coins").getAsInt() : 0;
            u.onboarded = true;
            users.put(u.uid, u);
        }
        for (JsonElement e : seed.getAsJsonArray("books")) {
            JsonObject o = e.getAsJsonObject();
            Book b = new Book();
            b.id = str(o, "book_id");
            b.title = str(o, "book_title");
            b.category = str(o, "category");
            b.categoryName = str(o, "category_name");
            b.description = str(o, "description");
            b.imageUrl = str(o, "image_url");
            b.language = str(o, "language");
            b.authorUid = str(o, "author_uid");
            b.telegramGroup = str(o, "telegram_group");
            b.freeChapters = o.get("free_chapters").getAsInt();
            b.coinsPerChapter = o.get("coins_per_chapter").getAsInt();
            b.completed = o.has("completed") && o.get("completed").getAsBoolean();
            b.createTime = o.get("create_time").getAsLong();
            int seq = 0;
            for (JsonElement ce : o.getAsJsonArray("chapters")) {
                JsonObject co = ce.getAsJsonObject();
                Chapter c = new Chapter();
                c.id = str(co, "chapter_id");
                c.bookId = b.id;
                c.title = str(co, "chapter_title");
                JsonArray paragraphs = co.getAsJsonArray("paragraphs");
                StringBuilder html = new StringBuilder();
                for (JsonElement p : paragraphs) html.append("<p>").append(p.getAsString()).append("</p>\n");
                c.text = html.toString();
                c.seq = ++seq;
                c.createTime = b.createTime + seq * 86_400_000L;
                b.chapters.add(c);
                chapters.put(c.id, c);
            }
            books.put(b.id, b);
        }
    }

    /** A fresh state from novelserver/seed.json. */
    static State fromSeed() throws Exception {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- users and sign-in ----

    User byToken(String token) {
        String uid = tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    User byEmail(String email) {
        if (email == null || email.isBlank()) return null;
        for (User u : users.values()) if (email.trim().equalsIgnoreCase(u.email)) return u;
        return null;
    }

    User byPhone(String phone) {
        if (phone == null || phone.isBlank()) return null;
        String digits = phone.replaceAll("\\D", "");
        for (User u : users.values()) if (u.phone != null && digits.equals(u.phone.replaceAll("\\D", ""))) return u;
        return null;
    }

    User newUser() {
        User u = new User();
        u.uid = "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        u.coins = seed.get("welcome_coins").getAsInt();
        users.put(u.uid, u);
        return u;
    }

    /** Signs the user in: a new access token, and the device (if any) remembers the user. */
    String signIn(User u, String deviceId) {
        String token = "t" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        Device d = deviceId == null ? null : devices.get(deviceId);
        if (d != null) d.uid = u.uid;
        return token;
    }

    // ---- what the models read ----

    /** A user as the app's UserModel reads it; the token only for the user's own sign-in. */
    Map<String, Object> userJson(User u, String accessToken) {
        Map<String, Object> m = obj(
                "uid", u.uid, "fullname", u.fullname, "firstname", firstName(u.fullname),
                "email", u.email, "phone_number", u.phone, "gender", u.gender, "dob", u.dob,
                "language", u.language, "image_url", u.imageUrl, "bio", u.bio,
                "create_time", String.valueOf(u.createTime), "access_token", accessToken,
                "is_wallet_enable", true);
        int shows = 0;
        long plays = 0, subscribers = 0;
        for (Book b : books.values()) {
            if (!u.uid.equals(b.authorUid)) continue;
            shows++;
            plays += reads(b);
            subscribers += inLibraries(b);
        }
        long followers = users.values().stream().filter(o -> o.following.contains(u.uid)).count();
        m.put("stats", obj("entity_id", u.uid, "entity_type", "user", "library_count", u.library.size(),
                "number_of_shows", shows, "total_plays", plays, "subscriber_count", followers + subscribers,
                "subscription_count", u.following.size(), "like_count", u.likes.size()));
        return m;
    }

    static String firstName(String fullname) {
        return fullname == null || fullname.isBlank() ? null : fullname.trim().split("\\s+")[0];
    }

    long reads(Book b) {
        return users.values().stream().filter(u -> u.history.containsKey(b.id)).count();
    }

    long inLibraries(Book b) {
        return users.values().stream().filter(u -> u.library.contains(b.id)).count();
    }

    boolean isLocked(Chapter c, User u) {
        Book b = books.get(c.bookId);
        return c.seq > b.freeChapters && (u == null || !u.unlocked.contains(c.id));
    }

    /** A book as the app's BookModel reads it (without chapters: those come from novel.chapters). */
    Map<String, Object> bookJson(Book b, User caller) {
        User author = users.get(b.authorUid);
        List<Comment> reviews = reviews(b.id);
        double rating = reviews.stream().mapToDouble(c -> c.rating).filter(r -> r > 0).average().orElse(0);
        Map<String, Object> m = obj(
                "book_id", b.id, "book_title", b.title, "entity_type", "book", "book_type", "novel",
                "category", b.category, "category_name", b.categoryName, "description", b.description,
                "image_url", b.imageUrl, "language", b.language, "chapter_count", b.chapters.size(),
                "first_chapter_id", b.chapters.isEmpty() ? null : b.chapters.get(0).id,
                "create_time", String.valueOf(b.createTime), "created_by", b.authorUid,
                "completed", b.completed, "status", "published", "chapters", new ArrayList<>(),
                "word_count", b.chapters.stream().mapToInt(c -> c.text.split("\\s+").length).sum(),
                "stats", obj("total_plays", reads(b), "subscriber_count", inLibraries(b),
                        "like_count", users.values().stream().filter(u -> u.likes.contains(b.id)).count(),
                        "comment_count", comments.values().stream().filter(c -> b.id.equals(c.bookId)).count(),
                        "rating_count", reviews.size(), "avg_rating", rating,
                        "is_liked", caller != null && caller.likes.contains(b.id)));
        if (author != null) {
            m.put("author_info", obj("uid", author.uid, "fullname", author.fullname, "image_url", author.imageUrl,
                    "is_subscribed", caller != null && caller.following.contains(author.uid)));
        }
        Reading r = caller == null ? null : caller.history.get(b.id);
        if (r != null) {
            m.put("last_read_chapter", r.chapterId);
            m.put("read_progress", (float) r.seq / b.chapters.size());
        }
        if (b.telegramGroup != null) {
            m.put("telegram_details", obj("image_icon", b.imageUrl, "group_link", b.telegramGroup, "wait_time", 0));
        }
        if (caller != null && caller.schedule.contains(b.id)) {
            m.put("daily_unlocked_chapters_available", true);
            m.put("daily_unlocked_chapters_label", b.chapters.size() + " chapters free today");
        }
        return m;
    }

    /** A book as the daily schedule's StoryModel reads it: its chapters and how far the caller has read. */
    Map<String, Object> storyJson(Book b, User caller) {
        Reading r = caller == null ? null : caller.history.get(b.id);
        return obj("show_id", b.id, "show_title", b.title, "show_desc", b.description, "image_url", b.imageUrl,
                "entity_type", "book", "created_by", b.authorUid, "episodes_count", b.chapters.size(),
                "tab_count", b.chapters.size(), "natural_sequence_number", r == null ? 0 : r.seq,
                "stats", obj("total_plays", reads(b)));
    }

    /** The book joins the user's daily schedule, which keeps the last two picked. */
    void schedule(User u, String bookId) {
        u.schedule.remove(bookId);
        u.schedule.add(bookId);
        if (u.schedule.size() > 2) u.schedule.remove(0);
    }

    /** Reviews: comments on the book itself that carry a rating. */
    List<Comment> reviews(String bookId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (bookId.equals(c.entityId) && c.parentId == null && c.rating > 0) out.add(c);
        }
        return out;
    }

    /** {type, value} — the form in which the app's EntityTypeAdapter reads an entity of a list. */
    static Map<String, Object> entity(String type, Object value) {
        return obj("type", type, "value", value);
    }

    /** An ordered map from key, value pairs; null values are left out of the JSON. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
