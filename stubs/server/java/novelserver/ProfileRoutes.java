package novelserver;

import static novelserver.NovelServer.error;
import static novelserver.NovelServer.ok;
import static novelserver.State.obj;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import novelserver.NovelServer.Req;
import novelserver.State.Book;
import novelserver.State.Reading;
import novelserver.State.User;

/**
 * Profile, account and the app's own pages: a user's followers and following, their timeline,
 * deleting one's account, the app-update nudge and the small web pages (policies, help) that the
 * settings and support screens open. A profile's details and its edit are StartRoutes'.
 */
final class ProfileRoutes {

    static final int PAGE = 10;

    /** The app's own web pages: path → title and text. */
    static final Map<String, String[]> PAGES = Map.of(
            "privacy-policy", new String[]{"Privacy policy", "We keep your account, library and reading history to run the app, and nothing else."},
            "copyright", new String[]{"Copyright policy", "The stories here belong to their writers. Report a copy from the book's menu."},
            "terms-and-conditions", new String[]{"Terms & Conditions", "Read, write and share stories kindly. Coins bought are not refunded."},
            "improve-skills", new String[]{"Improve your writing", "Write every day, finish what you start, and read your chapter aloud before you publish it."},
            "support/faq", new String[]{"Help & FAQ", "Unlocked chapters stay unlocked. Your library follows your account to every device."});

    private ProfileRoutes() {
    }

    static void register(NovelServer s) {
        s.get("user_api/user.get_user_actions", ProfileRoutes::userActions);
        s.get("feed_api/get_profile_feed", ProfileRoutes::profileFeed);
        s.delete("user_api/user/*", ProfileRoutes::deleteUser);
        s.get("nudge/app-update", ProfileRoutes::appUpdate);
        for (String page : PAGES.keySet()) s.get(page, r -> page(page));
    }

    /**
     * PaginatedUserModelWrapper: action "subscribe" lists the profile's followers, "subscriptions"
     * the users it follows; is_subscribed tells whether the caller follows each of them.
     */
    private static Object userActions(Req r) {
        User owner = r.state.users.get(r.q("profile_uid"));
        if (owner == null) return error(404, "No such user");
        boolean followers = "subscribe".equals(r.q("action"));
        List<User> users = new ArrayList<>();
        for (User u : r.state.users.values()) {
            if (followers ? u.following.contains(owner.uid) : owner.following.contains(u.uid)) users.add(u);
        }
        User caller = r.user();
        int from = Math.min(Math.max(0, r.qInt("curr_ptr", 0)), users.size());
        int to = Math.min(from + PAGE, users.size());
        List<Object> result = new ArrayList<>();
        for (User u : users.subList(from, to)) {
            Map<String, Object> user = r.state.userJson(u, null);
            user.keySet().removeAll(List.of("email", "phone_number", "dob"));
            user.put("is_subscribed", caller != null && caller.following.contains(u.uid));
            result.add(user);
        }
        Map<String, Object> answer = ok(result);
        answer.put("next_ptr", to < users.size() ? to : -1);
        return answer;
    }

    /**
     * CommunityUpdatesResponseWrapper: the profile's posts, newest first — the books they wrote
     * ("show_uploaded"), the books they read ("reading") and the users they follow ("follow").
     */
    private static Object profileFeed(Req r) {
        User owner = r.state.users.get(r.q("profile_uid"));
        if (owner == null) return error(404, "No such user");
        User caller = r.user();
        Map<String, Object> from = user(owner, caller);
        List<Object[]> posts = new ArrayList<>();
        for (Book b : r.state.books.values()) {
            if (owner.uid.equals(b.authorUid)) posts.add(post("show_uploaded", "up" + b.id, from, b.createTime, "show_info", story(r.state, b)));
        }
        for (Map.Entry<String, Reading> e : owner.history.entrySet()) {
            Book b = r.state.books.get(e.getKey());
            posts.add(post("reading", "rd" + b.id, from, e.getValue().time, "show_info", story(r.state, b)));
        }
        for (String uid : owner.following) {
            posts.add(post("follow", "fl" + uid, from, owner.createTime, "user_info", user(r.state.users.get(uid), caller),
                    "follower_top_shows", new ArrayList<>()));
        }
        posts.sort(Comparator.comparingLong((Object[] p) -> (Long) p[0]).reversed());
        int start = Math.min(Math.max(0, r.qInt("curr_ptr", 0)), posts.size());
        int end = Math.min(start + PAGE, posts.size());
        List<Object> result = new ArrayList<>();
        for (Object[] p : posts.subList(start, end)) result.add(p[1]);
        Map<String, Object> answer = ok(result);
        answer.put("next_ptr", end < posts.size() ? end : -1);
        answer.put("total_count", posts.size());
        return answer;
    }

    /** {time, {type, data}}: a post of the given type about its subject, kept with its time for sorting. */
    private static Object[] post(String type, String id, Map<String, Object> from, long time, Object... subject) {
        Map<String, Object> data = obj("post_id", id, "from_user", from, "create_time", CommentRoutes.ago(time),
                "stats", obj("like_count", 0, "comment_count", 0, "share_count", 0));
        data.putAll(obj(subject));
        return new Object[]{time, obj("type", type, "data", data)};
    }

    /** A post's user; is_subscribed tells whether the caller follows them (their Follow/Following button). */
    private static Map<String, Object> user(User u, User caller) {
        return obj("uid", u.uid, "fullname", u.fullname, "image_url", u.imageUrl, "bio", u.bio,
                "is_subscribed", caller != null && caller.following.contains(u.uid));
    }

    /** A book as the posts' StoryModel reads it. */
    private static Map<String, Object> story(State state, Book b) {
        Map<String, Object> m = state.bookJson(b, null);
        m.put("show_id", b.id);
        m.put("show_title", b.title);
        return m;
    }

    /**
     * The signed-in user deletes their own account: their sign-ins, devices' memory of them,
     * follows and comments go with it, so the account can no longer sign in.
     */
    private static Object deleteUser(Req r) {
        User caller = r.user();
        if (caller == null) return error(401, "Sign in first");
        if (!caller.uid.equals(r.tail)) return error(403, "You can delete only your own account");
        r.state.users.remove(caller.uid);
        r.state.tokens.values().removeIf(caller.uid::equals);
        for (State.Device d : r.state.devices.values()) if (caller.uid.equals(d.uid)) d.uid = null;
        for (User u : r.state.users.values()) u.following.remove(caller.uid);
        r.state.comments.values().removeIf(c -> caller.uid.equals(c.uid));
        return ok(null);
    }

    /**
     * AppUpdateSheetArgs: the nudge shows when the app that asks (its app-version header) is older
     * than the version the launch config points it to (target_app_version).
     */
    private static Object appUpdate(Req r) {
        int target = r.qInt("target_app_version", 0);
        String version = r.header("app-version");
        boolean older = version != null && version.matches("\\d+") && Integer.parseInt(version) < target;
        return obj("show_update_nudge", older, "data", older ? obj(
                "title", "A new version is here",
                "subtitle", "Update to version " + target + " for the latest chapters and fixes.",
                "img_src", "", "primary_cta_text", "Update", "secondary_cta_text", "Not now") : null);
    }

    private static Object page(String path) {
        String[] page = PAGES.get(path);
        return NovelServer.text("text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0]
                + "</title></head><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>");
    }
}
