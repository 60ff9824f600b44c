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
import novelserver.State.Comment;
import novelserver.State.User;

/** Comments and reviews on books and chapters (CommentModel, CommentModelWrapper). */
final class CommentRoutes {

    static final int PAGE = 10;

    private CommentRoutes() {
    }

    static void register(NovelServer s) {
        s.get("social/get_story_comments", CommentRoutes::comments);
        s.post("social/comment.create", CommentRoutes::create);
        s.post("social/comment.delete", CommentRoutes::delete);
        s.get("social/comment.get_user_review", r -> wrapper(r, reviewsBy(r, r.q("uid"), r.q("entity_id")), -1, 0));
        s.get("social/comment.get_all_user_reviews", r -> wrapper(r, reviewsBy(r, r.q("profile_uid"), null), -1, 0));
    }

    /** The comments on a book or chapter (story_id), newest first, with their replies; or a comment's replies (comment_id). */
    private static Object comments(Req r) {
        String entity = r.q("story_id"), parent = r.q("comment_id", null);
        List<Comment> list = new ArrayList<>();
        for (Comment c : r.state.comments.values()) {
            if (parent != null ? parent.equals(c.parentId) : entity != null && entity.equals(c.entityId) && c.parentId == null) {
                list.add(0, c);
            }
        }
        int from = Math.min(Math.max(0, r.qInt("curr_ptr", 0)), list.size());
        int to = Math.min(from + PAGE, list.size());
        return wrapper(r, list.subList(from, to), to < list.size() ? to : -1, list.size());
    }

    private static List<Comment> reviewsBy(Req r, String uid, String entityId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : r.state.comments.values()) {
            if (c.rating > 0 && c.parentId == null && c.uid.equals(uid) && (entityId == null || entityId.equals(c.entityId))) list.add(c);
        }
        return list;
    }

    private static Object wrapper(Req r, List<Comment> list, int next, int total) {
        User caller = r.user();
        List<Object> result = new ArrayList<>();
        Map<String, Object> creators = new LinkedHashMap<>();
        for (Comment c : list) {
            result.add(commentJson(r.state, c, caller));
            User u = r.state.users.get(c.uid);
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

    static Map<String, Object> commentJson(State state, Comment c, User caller) {
        User u = state.users.get(c.uid);
        List<Object> replies = new ArrayList<>();
        for (Comment reply : state.comments.values()) {
            if (c.id.equals(reply.parentId)) replies.add(commentJson(state, reply, caller));
        }
        return obj("_id", obj("$oid", c.id), "comment_id", c.id, "comment", c.text, "story_id", c.entityId,
                "book_id", c.bookId, "entity_type", c.entityType, "parent_comment_id", c.parentId,
                "comment_creator_uid", c.uid, "comment_creator_name", u.fullname, "comment_creator_image", u.imageUrl,
                "comment_creation_time", String.valueOf(c.createTime), "like_count", c.likedBy.size(),
                "user_rating", c.rating, "comments", replies);
    }

    /** A comment, reply (parent_comment_id) or review (user_rating) by the signed-in user. */
    private static Object create(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in to comment");
        JsonObject body = r.body();
        String text = r.b("comment"), parentId = r.b("parent_comment_id");
        float rating = body.has("user_rating") && !body.get("user_rating").isJsonNull() ? body.get("user_rating").getAsFloat() : 0;
        Comment parent = parentId == null || parentId.isEmpty() ? null : r.state.comments.get(parentId);
        if (parent == null && parentId != null && !parentId.isEmpty()) return error(404, "No such comment");
        String entity = parent != null ? parent.entityId : r.b("story_id") != null ? r.b("story_id") : r.b("book_id");
        String bookId = r.state.chapters.containsKey(entity) ? r.state.chapters.get(entity).bookId : entity;
        if (entity == null || !r.state.books.containsKey(bookId)) return error(404, "No such book or chapter");
        if ((text == null || text.isBlank()) && rating <= 0) return error(400, "A comment or a rating is required");
        Comment c = new Comment();
        c.id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        c.entityId = entity;
        c.entityType = r.state.chapters.containsKey(entity) ? "chapter" : "book";
        c.bookId = bookId;
        c.uid = u.uid;
        c.text = text;
        c.parentId = parent == null ? null : parent.id;
        c.rating = parent == null ? rating : 0;
        c.createTime = System.currentTimeMillis();
        r.state.comments.put(c.id, c);
        return ok(obj("comment_id", c.id));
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
}
