package novelserver;

import static novelserver.NovelServer.error;
import static novelserver.NovelServer.ok;
import static novelserver.State.obj;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import novelserver.NovelServer.Req;
import novelserver.State.Book;
import novelserver.State.User;

/**
 * Ads and rewarded unlocks: which ad a placement shows, rewarded videos and their rewards, the
 * rewarded-video streaks, the ads' acknowledgements and the daily schedule's free unlock.
 * No ad network reaches this machine, so no ad is ever watched through one: a reward is granted
 * only for a watch that the app announced (create_watch_reward) and then reported with the token it
 * got for it (the postback), once. A rewarded video earns COINS_PER_VIDEO coins.
 */
final class AdRoutes {

    static final int COINS_PER_VIDEO = 5;
    static final int STREAK_VIDEOS = 3;
    static final int STREAK_CHAPTERS = 1;

    /** Google's test ad units: they never fill here, as no ad network is reachable. */
    private static final Map<String, String> AD_UNITS = Map.of(
            "REWARDED_VIDEO", "/6499/example/rewarded",
            "REWARDED_INTERSTITIAL", "/21775744923/example/rewarded-interstitial",
            "INTERSTITIAL", "/6499/example/interstitial",
            "BANNER", "/6499/example/banner");

    /** A watch the app announced: what it is for, and whether its reward was granted. */
    static final class Watch {
        String uid, clientAsset, clientAssetAction, transId;
        int coins;
        boolean rewarded;
    }

    /** A user's run of rewarded videos for free chapters of a book. */
    static final class Streak {
        String bookId, transId;
        int watched;
        boolean stopped;
    }

    /** The ads' state of one server: announced watches by token, streaks, acknowledgements, free unlocks. */
    static final class Ads {
        final Map<String, Watch> watches = new HashMap<>();
        final Map<String, Streak> streaks = new HashMap<>();
        final List<JsonObject> acknowledgements = new ArrayList<>();
        final Map<String, Boolean> unlocked = new HashMap<>();
    }

    private static final Map<State, Ads> ADS = Collections.synchronizedMap(new WeakHashMap<>());

    static Ads ads(State state) {
        return ADS.computeIfAbsent(state, s -> new Ads());
    }

    private AdRoutes() {
    }

    static void register(NovelServer s) {
        s.post("content_api/ads.get_eligible_ad", AdRoutes::eligibleAd);
        s.get("incent_campaign/campaign/reward_video_direct_flow", AdRoutes::directFlow);
        s.post("incent_campaign/campaign/create_watch_reward", AdRoutes::createWatch);
        s.get("user_api/incent/video/postback", AdRoutes::postback);
        s.post("user_api/ads_acknowledgment", AdRoutes::acknowledgeAd);
        s.get("incent_campaign/campaign/acknowledge_reward", AdRoutes::offerWallReward);
        s.get("content_api/chapters/rewarded-video-streaks", AdRoutes::streak);
        s.get("user_api/user.is_unlocked", AdRoutes::isUnlocked);
        s.get("user_api/user.update_unlock_status", AdRoutes::updateUnlockStatus);
    }

    private static Map<String, Object> adUnit(String adType, String placement) {
        return obj("ad_server", "GAM", "ad_unit_id", AD_UNITS.get(adType), "ad_type", adType, "placement", placement,
                "show_loader", true, "error_message", "This ad could not be loaded");
    }

    /**
     * The ad of a placement, in every shape that the app reads from this endpoint: an interstitial,
     * a rewarded video with the watch to announce for it, or a banner.
     */
    private static Object eligibleAd(Req r) {
        String placement = r.q("placement_type", "");
        User u = r.user();
        List<Map<String, Object>> sizes = List.of(obj("width", 320, "height", 50), obj("width", 300, "height", 250));
        Map<String, Object> banner = obj("ad_server", "GAM", "placement_id", AD_UNITS.get("BANNER"), "ad_sizes", sizes,
                "show_loader", false, "ad_type", "BANNER");
        Map<String, Object> interstitial = obj("ad_server", "GAM", "ad_unit_id", AD_UNITS.get("INTERSTITIAL"),
                "placement_id", placement, "ad_sizes", sizes, "show_loader", true);
        Map<String, Object> result = new HashMap<>(banner);
        result.put("interstitial_ad_result", interstitial);
        result.put("banner_ad_result", banner);
        result.put("rewarded_video_ad_model", obj(
                "rewarded_video_ad_model", adUnit("REWARDED_VIDEO", placement),
                "watch_video_ack_request", obj("uid", u == null ? null : u.uid, "client_asset", "coins",
                        "client_asset_action", "earn", "coins_offered", String.valueOf(COINS_PER_VIDEO),
                        "action_type", "rewarded_video", "device_id", r.header("device-id"))));
        return ok(result);
    }

    /** The deep link that opens a rewarded video for this asset (the app's "rewarded_video" link). */
    private static String videoLink(Req r, String asset, String action, String screen, String placement) {
        StringBuilder link = new StringBuilder(r.base()).append("deeplink?entity_type=rewarded_video");
        Map<String, Object> params = obj("ad_unit_id", AD_UNITS.get("REWARDED_VIDEO"), "ad_server", "GAM",
                "ad_type", "REWARDED_VIDEO", "client_asset", asset, "client_asset_action", action,
                "coins_offered", String.valueOf(COINS_PER_VIDEO), "action_type", "rewarded_video",
                "screen_name", screen, "placement", placement);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            link.append('&').append(e.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        return link.toString();
    }

    private static Map<String, Object> modal(String title, String subTitle, String primary, String secondary) {
        return obj("title", title, "sub_title", subTitle, "primary_cta_text", primary, "secondary_cta_text", secondary);
    }

    /**
     * RewardAdDataModel: watching videos for coins to unlock a chapter of the book. The caller may
     * unlock once its coins cover the chapter; otherwise it is offered another video. Without a
     * book (the store asks with an empty show_id) it is the store's offer: a video for its coins.
     */
    private static Object directFlow(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        String showId = r.q("show_id", "");
        Book b = r.state.books.get(showId);
        if (b == null && !showId.isEmpty()) return error(404, "No such book");
        int needed = r.qInt("coins_to_unlock", b == null ? 0 : b.coinsPerChapter);
        int videos = b == null ? 1 : (Math.max(0, needed - u.coins) + COINS_PER_VIDEO - 1) / COINS_PER_VIDEO;
        boolean eligible = b != null && u.coins >= needed;
        Map<String, Object> data = obj(
                "click_url", videoLink(r, b == null ? "coins" : b.id, "unlock", r.q("source", ""), r.q("page_name", "")),
                "title", eligible ? "You have enough coins to unlock this chapter" : "Watch a video, earn " + COINS_PER_VIDEO + " coins",
                "sub_title", videos + (videos == 1 ? " video" : " videos") + " to go for this chapter",
                "coin_value_per_add_video", String.valueOf(COINS_PER_VIDEO),
                "current_balance", String.valueOf(u.coins),
                "success_modal", modal("Coins added", u.coins + " coins in your wallet", "Unlock chapter", null),
                "warning_modal", modal("Leave without your coins?", "Watch the whole video to earn " + COINS_PER_VIDEO + " coins", "Resume", "Quit"),
                "retry_modal", modal("The video did not load", "Try again in a moment", "Retry", "Later"),
                "success_reader_screen_modal", modal("Coins added", u.coins + " coins in your wallet", "Continue reading", null));
        return obj("data", data, "message", eligible ? "Chapter can be unlocked" : "Watch a video to earn coins",
                "status", 1, "eligible_to_unlock", eligible, "video_shown_per_episode", videos, "coins_to_unlock", needed);
    }

    /** WatchVideoAckRequest: the app is about to show a rewarded video; answers the token of this watch. */
    private static Object createWatch(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        Watch w = new Watch();
        w.uid = u.uid;
        w.clientAsset = r.b("client_asset");
        w.clientAssetAction = r.b("client_asset_action");
        w.coins = COINS_PER_VIDEO;
        Streak streak = ads(r.state).streaks.get(u.uid);
        if (streak != null && !streak.stopped) w.transId = streak.transId;
        String token = "watch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        ads(r.state).watches.put(token, w);
        return ok(obj("token", token));
    }

    /** The app reports a rewarded video watched to the end: the reward of an announced watch, once. */
    private static Object postback(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        Watch w = ads(r.state).watches.get(r.q("token"));
        if (w == null || !w.uid.equals(u.uid)) return error(403, "No such watch");
        if (w.rewarded) return error(409, "This watch was rewarded already");
        w.rewarded = true;
        u.coins += w.coins;
        u.coinPurchases.add(0, obj("coins_credited", String.valueOf(w.coins), "entity_title", "Rewarded video",
                "create_time", String.valueOf(System.currentTimeMillis())));
        Streak streak = ads(r.state).streaks.get(u.uid);
        if (streak != null && !streak.stopped && streak.transId.equals(w.transId)) streak.watched++;
        return ok(obj("coins_credited", w.coins, "total_coin_balance", u.coins));
    }

    /** AdAcknowledgement: kept as told; it grants nothing. */
    private static Object acknowledgeAd(Req r) {
        ads(r.state).acknowledgements.add(r.body());
        return ok(null);
    }

    /** The offer wall's rewards come from its own service, which does not reach this machine: none to acknowledge. */
    private static Object offerWallReward(Req r) {
        if (r.user() == null) return error(401, "Sign in first");
        return obj("status", 200, "message", "No offer wall rewards");
    }

    private static Map<String, Object> streakStart(Req r, Streak s, Book b) {
        return obj("ad_source", "GAM",
                "click_url", videoLink(r, b == null ? "coins" : b.id, "rv_streak", "rv_streak", r.q("page_name", "")),
                "is_spender", false, "trans_id", s.transId,
                "loader_screen_details", obj("counter", 5, "title", "Next video starts in ",
                        "total_videos_to_be_watched", STREAK_VIDEOS, "watch_counter", s.watched),
                "retry_modal", obj("title", "The video did not load", "sub_title", "Try again to keep your streak",
                        "buttons_details", List.of(obj("text", "Try again", "action_url", ""))));
    }

    /** ContextualRv: the streak's offer, STREAK_VIDEOS videos for STREAK_CHAPTERS free chapters. */
    static Map<String, Object> streakOffer() {
        return obj("title", "Watch " + STREAK_VIDEOS + " videos, unlock " + STREAK_CHAPTERS
                        + (STREAK_CHAPTERS == 1 ? " chapter" : " chapters"), "subtitle", "Videos play one after another",
                "total_rewarded_chapters", STREAK_CHAPTERS, "total_videos_to_watched", STREAK_VIDEOS,
                "is_spender", false, "trans_id", null, "user_ad_hash", null);
    }

    /**
     * The rewarded-video streak of a book: a preview of its offer, then start or continue (the next
     * video) and stop. A streak counts only the videos whose rewards were granted; all of them
     * watched earns STREAK_CHAPTERS free chapters.
     */
    private static Object streak(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        Ads ads = ads(r.state);
        String action = r.q("user_action", "");
        Book b = r.state.books.get(r.q("book_id", ""));
        Streak s = ads.streaks.get(u.uid);
        Object data;
        switch (action) {
            case "preview":
                data = obj("contextual_rv", streakOffer());
                break;
            case "start":
                s = new Streak();
                s.bookId = b == null ? null : b.id;
                s.transId = "rvs_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                ads.streaks.put(u.uid, s);
                data = streakStart(r, s, b);
                break;
            case "continue":
                if (s == null || s.stopped) return error(409, "No streak running");
                data = streakStart(r, s, r.state.books.get(s.bookId));
                break;
            case "stop":
                if (s == null) return error(409, "No streak running");
                s.stopped = true;
                int chapters = s.watched >= STREAK_VIDEOS ? STREAK_CHAPTERS : 0;
                data = obj("header", obj("message", chapters > 0 ? "Streak complete" : "Streak stopped"),
                        "subtext", s.watched + " of " + STREAK_VIDEOS + " videos watched",
                        "current_balance", obj("label", u.coins),
                        "button", obj("label", "Continue", "action", "open_chapter", "action_url", ""),
                        "chapter_eligible_to_unlock", chapters);
                break;
            default:
                return error(400, "Unknown user_action " + action);
        }
        return obj("code", 200, "status", "success", "data", data);
    }

    /** IsUserUnlockedModel: 1 once the caller has unlocked the daily schedule's episodes. */
    private static Object isUnlocked(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        return obj("status", ads(r.state).unlocked.getOrDefault(u.uid, false) ? 1 : 0);
    }

    private static Object updateUnlockStatus(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        ads(r.state).unlocked.put(u.uid, true);
        return ok(null);
    }
}
