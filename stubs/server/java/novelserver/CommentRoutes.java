package novelserver;

import static novelserver.NovelServer.error;
import static novelserver.NovelServer.ok;
import static novelserver.State.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import novelserver.NovelServer.Req;
import novelserver.State.Book;
import novelserver.State.Comment;
import novelserver.State.User;

/**
 * Comments and reviews on books and chapters (CommentModel, CommentModelWrapper), the uploads of
 * their pictures (a presigned form, then the file), content reports and the app's own rating.
 */
final class CommentRoutes {

    static final int PAGE = 10;

    /** The reasons a book or chapter can be reported for (ReportingCategories). */
    static final List<Map<String, Object>> REPORT_TYPES = List.of(
            obj("id", "1", "name", "Inappropriate content", "description", "Sexual, violent or hateful content",
                    "long_description", "Tell us what in this story is inappropriate, and where."),
            obj("id", "2", "name", "Copyright", "description", "This story copies someone else's work",
                    "long_description", "Tell us which work this story copies, and who owns it."),
            obj("id", "3", "name", "Other", "description", "Something else is wrong", "long_description", ""));

    /** The app-rating dialog's faces, in star order (DEFAULT for no star, then 1 to 5 stars). */
    static final String[] RATING_FACES = {"default", "very_bad", "bad", "average", "good", "love_it"};

    private CommentRoutes() {
    }

    static void register(NovelServer s) {
        s.get("social/get_story_comments", CommentRoutes::comments);
        s.post("social/comment.create", CommentRoutes::create);
        s.post("social/comment.delete", CommentRoutes::delete);
        s.get("social/comment.get_user_review", r -> wrapper(r, reviewsBy(r, r.q("uid"), r.q("entity_id")), -1, 0, false));
        s.get("social/comment.get_all_user_reviews", r -> wrapper(r, reviewsBy(r, r.q("profile_uid"), null), -1, 0, true));
        s.get("upload/get_presigned_url", CommentRoutes::presignedUrl);
        s.post("upload/s3", CommentRoutes::upload);
        s.get("content/content_reporting", CommentRoutes::reportTypes);
        s.post("content/record_report_type", r -> report(r, false));
        s.post("content/report", r -> report(r, true));
        s.get("rating/app/nudge", CommentRoutes::ratingNudge);
        s.post("rating/app", CommentRoutes::rateApp);
    }

    /**
     * The comments on a book or chapter (story_id), pinned first, then newest first, with their
     * replies; or a comment with its replies (comment_id). Comments the caller reported are left
     * out.
     */
    private static Object comments(Req r) {
        String entity = r.q("story_id"), parent = r.q("comment_id", null);
        User caller = r.user();
        List<Comment> list = new ArrayList<>();
        if (parent != null && r.state.comments.containsKey(parent)) {
            list.add(r.state.comments.get(parent));
        } else {
            for (Comment c : r.state.comments.values()) {
                if (entity != null && entity.equals(c.entityId) && c.parentId == null && visible(c, caller)) list.add(0, c);
            }
            list.sort((a, b) -> Boolean.compare(b.pinned, a.pinned));
        }
        int from = Math.min(Math.max(0, r.qInt("curr_ptr", 0)), list.size());
        int to = Math.min(from + PAGE, list.size());
        return wrapper(r, list.subList(from, to), to < list.size() ? to : -1, parent != null ? replies(r.state, parent, caller).size() : list.size(), false);
    }

    private static boolean visible(Comment c, User caller) {
        return caller == null || !c.reportedBy.contains(caller.uid);
    }

    private static List<Comment> replies(State state, String parentId, User caller) {
        List<Comment> list = new ArrayList<>();
        for (Comment reply : state.comments.values()) {
            if (parentId.equals(reply.parentId) && visible(reply, caller)) list.add(reply);
        }
        return list;
    }

    private static List<Comment> reviewsBy(Req r, String uid, String entityId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : r.state.comments.values()) {
            if (c.rating > 0 && c.parentId == null && c.uid.equals(uid) && (entityId == null || entityId.equals(c.entityId))) list.add(c);
        }
        return list;
    }

    /** CommentModelWrapper of the comments; with subjects (a profile's reviews), each with its writer (user) and book (show_info). */
    private static Object wrapper(Req r, List<Comment> list, int next, int total, boolean subjects) {
        User caller = r.user();
        List<Object> result = new ArrayList<>();
        Map<String, Object> creators = new LinkedHashMap<>();
        for (Comment c : list) {
            Map<String, Object> json = commentJson(r.state, c, caller);
            User u = r.state.users.get(c.uid);
            if (subjects) {
                Book book = r.state.books.get(c.bookId);
                json.putAll(obj("user", r.state.userJson(u, null), "show_info", book == null ? null : r.state.storyJson(book, caller)));
            }
            result.add(json);
            creators.put(c.uid, obj("fullname", u.fullname, "image_url", u.imageUrl));
        }
        String entity = r.q("story_id", r.q("entity_id"));
        Map<String, Object> answer = ok(result);
        answer.put("next_ptr", next);
        answer.put("total_count", total);
        answer.put("creator_details", creators);
        answer.put("user_given_rating", caller != null && entity != null && !reviewsBy(r, caller.uid, entity).isEmpty());
        if (!list.isEmpty()) answer.put("last_fetched_comment_id", list.get(list.size() - 1).id);
        return answer;
    }

    /** A comment's (or a profile post's) time as the app shows it (it prints the field as it comes, as the chapters' "N days ago"). */
    static String ago(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60_000L;
        if (minutes < 1) return "just now";
        if (minutes < 60) return minutes + " min ago";
        if (minutes < 24 * 60) return minutes / 60 + " h ago";
        return minutes / (24 * 60) + " days ago";
    }

    static Map<String, Object> commentJson(State state, Comment c, User caller) {
        User u = state.users.get(c.uid);
        List<Object> replies = new ArrayList<>();
        for (Comment reply : replies(state, c.id, caller)) replies.add(commentJson(state, reply, caller));
        Book book = state.books.get(c.bookId);
        return obj("_id", obj("$oid", c.id), "comment_id", c.id, "comment", c.text, "story_id", c.entityId,
                "book_id", c.bookId, "entity_type", c.entityType, "parent_comment_id", c.parentId,
                "comment_creator_uid", c.uid, "comment_creator_name", u.fullname, "comment_creator_image", u.imageUrl,
                "comment_creation_time", ago(c.createTime), "like_count", c.likedBy.size(),
                "user_rating", c.rating, "image_url", c.imageUrl, "gif_url", c.gifUrl, "voice_mes_url", c.voiceUrl,
                "is_pinned", c.pinned, "pinned_by", c.pinned && book != null ? List.of(book.authorUid) : List.of(),
                "author_id", book == null ? null : book.authorUid, "comments", replies);
    }

    /**
     * A comment, reply (parent_comment_id) or review (user_rating) by the signed-in user; or, with
     * comment_id, an action on a comment that stands: its user_action (its writer's edit, a like or
     * unlike, the book author's pin or unpin) or a report (is_comment_reported).
     */
    private static Object create(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in to comment");
        JsonObject body = r.body();
        String text = r.b("comment"), parentId = r.b("parent_comment_id"), existingId = r.b("comment_id");
        JsonElement userAction = body.get("user_action");
        String action = userAction != null && userAction.isJsonObject() && userAction.getAsJsonObject().has("action_type")
                ? userAction.getAsJsonObject().get("action_type").getAsString() : null;
        Comment existing = existingId == null ? null : r.state.comments.get(existingId);
        if (existingId != null && !existingId.isEmpty() && existing == null) return error(404, "No such comment");
        if (existing != null) return act(r, u, existing, action, body, text);
        float rating = body.has("user_rating") && !body.get("user_rating").isJsonNull() ? body.get("user_rating").getAsFloat() : 0;
        Comment parent = parentId == null || parentId.isEmpty() ? null : r.state.comments.get(parentId);
        if (parent == null && parentId != null && !parentId.isEmpty()) return error(404, "No such comment");
        String entity = parent != null ? parent.entityId : r.b("story_id") != null ? r.b("story_id") : r.b("book_id");
        String bookId = r.state.chapters.containsKey(entity) ? r.state.chapters.get(entity).bookId : entity;
        if (entity == null || !r.state.books.containsKey(bookId)) return error(404, "No such book or chapter");
        String image = r.b("image_url"), gif = r.b("gif_url"), voice = r.b("voice_mes_url");
        if ((text == null || text.isBlank()) && rating <= 0 && isEmpty(image) && isEmpty(gif) && isEmpty(voice)) {
            return error(400, "A comment, an attachment or a rating is required");
        }
        Comment c = new Comment();
        c.id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        c.entityId = entity;
        c.entityType = r.state.chapters.containsKey(entity) ? "chapter" : "book";
        c.bookId = bookId;
        c.uid = u.uid;
        c.text = text;
        c.imageUrl = image;
        c.gifUrl = gif;
        c.voiceUrl = voice;
        c.parentId = parent == null ? null : parent.id;
        c.rating = parent == null ? rating : 0;
        c.createTime = System.currentTimeMillis();
        r.state.comments.put(c.id, c);
        return ok(obj("comment_id", c.id));
    }

    private static Object act(Req r, User u, Comment c, String action, JsonObject body, String text) {
        if (body.has("is_comment_reported") && body.get("is_comment_reported").getAsBoolean()) {
            c.reportedBy.add(u.uid);
            r.state.reports.add(obj("uid", u.uid, "comment_id", c.id, "reason", r.b("reason"), "time", System.currentTimeMillis()));
            return ok(obj("comment_id", c.id));
        }
        if (action == null) return error(400, "user_action is required");
        Book book = r.state.books.get(c.bookId);
        switch (action) {
            case "comment_edited":
                if (!c.uid.equals(u.uid)) return error(403, "Not your comment");
                float rating = body.has("user_rating") && !body.get("user_rating").isJsonNull() ? body.get("user_rating").getAsFloat() : 0;
                if ((text == null || text.isBlank()) && isEmpty(r.b("image_url")) && isEmpty(r.b("gif_url")) && rating <= 0) {
                    return error(400, "A comment, an attachment or a rating is required");
                }
                c.text = text;
                c.imageUrl = r.b("image_url");
                c.gifUrl = r.b("gif_url");
                if (rating > 0 && c.parentId == null) c.rating = rating;
                break;
            case "author_like":
                c.likedBy.add(u.uid);
                break;
            case "author_unlike":
                c.likedBy.remove(u.uid);
                break;
            case "author_pin":
            case "author_unpin":
                if (book == null || !u.uid.equals(book.authorUid)) return error(403, "Only the book's author pins comments");
                c.pinned = "author_pin".equals(action);
                break;
            default:
                return error(400, "Unknown action " + action);
        }
        return ok(obj("comment_id", c.id));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Deletes a comment of the signed-in user, with its replies. */
    private static Object delete(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        String id = r.b("comment_id");
        JsonElement oid = r.body().get("_id");
        if (id == null && oid != null && oid.isJsonObject()) id = oid.getAsJsonObject().get("$oid").getAsString();
        Comment c = id == null ? null : r.state.comments.get(id);
        if (c == null) return error(404, "No such comment");
        if (!c.uid.equals(u.uid)) return error(403, "Not your comment");
        String gone = c.id;
        r.state.comments.values().removeIf(m -> m.id.equals(gone) || gone.equals(m.parentId));
        return ok(null);
    }

    /**
     * A presigned form for one file (PreSignedUrlResult): the URL to post it to, on this server,
     * and the form fields that upload/s3 checks.
     */
    private static Object presignedUrl(Req r) {
        if (r.user() == null) return error(401, "Sign in first");
        String ext = r.q("image_extension", "bin");
        String key = "comments/" + UUID.randomUUID().toString().replace("-", "") + "." + ext;
        Map<String, Object> fields = obj("key", key, "AWSAccessKeyId", "novelserver", "x-amz-security-token", "none",
                "policy", "upload:" + key, "signature", Integer.toHexString(("upload:" + key).hashCode()));
        return ok(List.of(obj("url", r.base() + "upload/s3", "s3_unique_key", key,
                "is_image", !"3gp".equals(ext) && !"mp3".equals(ext), "fields", fields)));
    }

    /** The file of a presigned form (multipart: key, policy, signature, file), kept under its key. */
    private static Object upload(Req r) {
        String contentType = r.header("Content-Type");
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return error(400, "multipart/form-data expected");
        Map<String, String> parts = new LinkedHashMap<>();
        for (String part : r.rawBody().split("--" + contentType.substring(b + 9).replace("\"", ""))) {
            int name = part.indexOf("name=\""), head = part.indexOf("\r\n\r\n");
            if (name < 0 || head < 0) continue;
            String value = part.substring(head + 4);
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        String key = parts.get("key");
        // Unlike Amazon S3, which accepts a POST form only when its signature, derived from the
        // policy and the secret key behind the access key, matches, this stub checks no
        // credentials: it only compares the policy with "upload:" plus the key, and the signature
        // with the hex of that string's hashCode, as presignedUrl built them.
        if (key == null || !("upload:" + key).equals(parts.get("policy"))
                || !Integer.toHexString(("upload:" + key).hashCode()).equals(parts.get("signature"))) {
            return error(403, "Not a presigned form of this server");
        }
        if (!parts.containsKey("file")) return error(400, "No file");
        r.state.uploads.put(key, parts.get("file"));
        return new NovelServer.Res(204, null, "application/json");
    }

    /** ReportingCategoriesList for a book (book_id) or its chapter (chapter_id). */
    private static Object reportTypes(Req r) {
        if (!r.state.books.containsKey(r.q("book_id", "")) && !r.state.chapters.containsKey(r.q("chapter_id", ""))) {
            return error(404, "No such book or chapter");
        }
        return obj("status", 200, "message", "success", "report_types", REPORT_TYPES);
    }

    /**
     * A report on a book or chapter (PostReportData, with the reporter's contact and description)
     * or the report type that a reader picked (PostRecordReportData); ReportStatus.
     */
    private static Object report(Req r, boolean full) {
        String type = r.b("report_type_id"), bookId = r.b("book_id");
        if (REPORT_TYPES.stream().noneMatch(t -> t.get("id").equals(type))) return error(400, "Unknown report type");
        if (bookId == null || !r.state.books.containsKey(bookId)) return error(404, "No such book");
        if (full && (r.b("description") == null || r.b("description").trim().length() < 20)) {
            return error(400, "Tell us about the issue with at least 20 characters.");
        }
        User u = r.user();
        r.state.reports.add(obj("uid", u == null ? null : u.uid, "device_id", r.b("device_id"), "book_id", bookId,
                "chapter_id", r.b("chapter_id"), "report_type_id", type, "description", r.b("description"),
                "email", r.b("reporter_email"), "phone", r.b("reporter_phone_number"), "time", System.currentTimeMillis()));
        return obj("status", 200, "message", full
                ? "Thank you. We will look into this report and take action if it breaks our guidelines."
                : "success");
    }

    /** FeedBackPopupDialogResponse: the rating dialog shows once to a signed-in user who has not rated the app. */
    private static Object ratingNudge(Req r) {
        User u = r.user();
        List<Object> faces = new ArrayList<>();
        for (int stars = 0; stars < RATING_FACES.length; stars++) {
            boolean love = stars == RATING_FACES.length - 1;
            faces.add(obj("id", String.valueOf(stars), "type", RATING_FACES[stars], "url", "",
                    "title", stars == 0 ? "How do you like the app?" : stars + (stars == 1 ? " star" : " stars"),
                    "subtitle", obj("text", "Tap a star to rate", "color", "#E5383B", "isSpannable", false, "startIndex", 0, "endIndex", 0),
                    "review", obj("title", love ? "Glad you like it!" : "What can we do better?",
                            "description", love ? "Rate us on the store" : "", "is_review_box_enabled", stars > 0 && !love),
                    "button", obj("text", love ? "Rate on the store" : "Send", "selectedBgColor", "#E5383B", "unSelectedBgColor", "#9E9E9E")));
        }
        return obj("status", 200, "message", "success",
                "result", obj("emoji", faces, "shouldShowDialog", u != null && !r.state.appRatings.containsKey(u.uid)));
    }

    /** FeedBackSubmitionRequest: the stars (1 to 5) and review of the signed-in user; status 1 when kept. */
    private static Object rateApp(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        JsonObject body = r.body();
        int rating = body.has("rating") ? body.get("rating").getAsInt() : 0;
        if (rating < 1 || rating > 5) return error(400, "A rating from 1 to 5 is required");
        if (rating < 5 && (r.b("review") == null || r.b("review").isBlank())) return error(400, "Please enter some feedback");
        r.state.appRatings.put(u.uid, rating);
        return obj("status", 1, "message", "success", "result", obj("title", "Thank you!",
                "subtitle", "Your feedback helps us make the app better", "description", "", "url", "",
                "button", obj("text", "Close", "color", "#E5383B")));
    }
}
