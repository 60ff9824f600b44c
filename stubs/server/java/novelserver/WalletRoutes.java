package novelserver;

import static novelserver.NovelServer.error;
import static novelserver.NovelServer.ok;
import static novelserver.State.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import novelserver.NovelServer.Req;
import novelserver.State.Book;
import novelserver.State.Chapter;
import novelserver.State.Order;
import novelserver.State.User;

/**
 * Coins: the balance, unlocking chapters with coins, the coin histories, the coin plans and their
 * orders. No payment service stands here, so an order is never paid: it stays "pending" until the
 * app reports it failed or cancelled, and no coins are credited for it.
 */
final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(NovelServer s) {
        s.get("user_api/user.get_all_referrals", WalletRoutes::summary);
        s.get("wallet/coins/threshold", WalletRoutes::unlockOptions);
        s.post("content_api/show.deduct", WalletRoutes::deduct);
        s.get("wallet/coins/usage", r -> history(r, true));
        s.get("wallet/coins/purchase", r -> history(r, false));
        s.get("payment/coins.plans", r -> ok(r.state.seed.get("coin_plans")));
        s.get("payment/get_pg_txn_token", WalletRoutes::createOrder);
        s.post("payment/get_pg_txn_token", WalletRoutes::createOrder);
        s.get("payment/get_order_status", WalletRoutes::orderStatus);
        s.post("payment/update_order_status", WalletRoutes::updateOrder);
    }

    /** UserReferralsModel: the caller's coin balance (no referrals or subscriptions are kept). */
    private static Object summary(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        Map<String, Object> answer = ok(new ArrayList<>());
        answer.putAll(obj("total_coin_balance", u.coins, "is_coin_user", !u.coinPurchases.isEmpty() || !u.coinUsage.isEmpty(),
                "txn_result", new ArrayList<>(), "days_left", 0, "txn_validity", 0, "is_subscription_active", false,
                "is_trial", false, "expire_time", "", "next_billing_date", "", "plan_amount", 0.0));
        return answer;
    }

    private static List<Chapter> lockedChapters(State state, Book b, User u) {
        List<Chapter> locked = new ArrayList<>();
        for (Chapter c : b.chapters) if (state.isLocked(c, u)) locked.add(c);
        return locked;
    }

    /** BaseResponse<List<ThresholdCoin>>: unlock the next 1, 5 or 10 locked chapters of the book, at its price. */
    private static Object unlockOptions(Req r) {
        Book b = r.state.books.get(r.q("book_id"));
        if (b == null) return error(404, "No such book");
        int locked = lockedChapters(r.state, b, r.user()).size();
        List<Object> options = new ArrayList<>();
        for (int n : new int[]{1, 5, 10}) {
            if (n > locked) continue;
            int count = n;
            int cost = count * b.coinsPerChapter;
            options.add(obj("chapters_offered", count, "chapters_offered_display_message", "Unlock " + count + (count == 1 ? " chapter" : " chapters"),
                    "original_cps_cost", cost, "original_cps_cost_display_info", cost + " coins", "is_selected", options.isEmpty(),
                    "unlock_message", "Unlock " + count + " for " + cost + " coins"));
        }
        Map<String, Object> answer = ok(options);
        answer.put("episodes_cost", b.coinsPerChapter);
        return answer;
    }

    /** DeductCoinRequest: unlocks the next locked chapters of the book, if the caller has the coins. */
    private static Object deduct(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        JsonObject body = r.body();
        Book b = r.state.books.get(r.b("book_id"));
        if (b == null) return error(404, "No such book");
        JsonElement n = body.get("count_of_episodes_to_unlock");
        List<Chapter> locked = lockedChapters(r.state, b, u);
        int count = Math.min(n == null || n.isJsonNull() ? 1 : n.getAsInt(), locked.size());
        if (count <= 0) return error(400, "Nothing to unlock");
        int cost = count * b.coinsPerChapter;
        if (u.coins < cost) return error(402, "Not enough coins: " + cost + " needed, " + u.coins + " left");
        u.coins -= cost;
        Chapter last = null;
        for (Chapter c : locked.subList(0, count)) {
            u.unlocked.add(c.id);
            last = c;
        }
        u.coinUsage.add(0, obj("seq_number", String.valueOf(last.seq), "entity_title", b.title, "entity_image_url", b.imageUrl,
                "create_time", String.valueOf(System.currentTimeMillis()), "coins_debited", String.valueOf(cost)));
        Map<String, Object> answer = ok(obj("coins_debited", cost, "total_coin_balance", u.coins));
        answer.put("message", count + (count == 1 ? " chapter" : " chapters") + " unlocked");
        answer.put("last_unlock_chapter_natural_seq_no", last.seq);
        return answer;
    }

    /** The caller's coin spending or buying, 10 a page (page from 1). */
    private static Object history(Req r, boolean usage) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        List<Map<String, Object>> all = usage ? u.coinUsage : u.coinPurchases;
        int page = Math.max(1, r.qInt("page", 1));
        int from = Math.min((page - 1) * 10, all.size()), to = Math.min(page * 10, all.size());
        Map<String, Object> answer = ok(new ArrayList<>(all.subList(from, to)));
        answer.put("total_pages", (all.size() + 9) / 10);
        answer.put("curr_page", page);
        return answer;
    }

    /** PaymentGatewayTokenRequest (body or query): a new order of the caller for a coin plan. */
    private static Object createOrder(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        String planId = "POST".equals(r.method) ? r.b("plan_id") : r.q("plan_id");
        JsonObject plan = null;
        for (JsonElement group : r.state.seed.getAsJsonObject("coin_plans").entrySet().stream().map(Map.Entry::getValue).toList()) {
            if (!group.isJsonObject() || !group.getAsJsonObject().has("value")) continue;
            for (JsonElement p : group.getAsJsonObject().getAsJsonArray("value")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(planId)) plan = p.getAsJsonObject();
            }
        }
        if (plan == null) return error(404, "No such plan");
        Order o = new Order();
        o.id = "ord_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        o.uid = u.uid;
        o.planId = planId;
        o.coins = plan.get("total_coins").getAsInt();
        o.amount = plan.get("plan_value").getAsDouble();
        o.status = "pending";
        o.createTime = System.currentTimeMillis();
        r.state.orders.put(o.id, o);
        return obj("order_id", o.id, "txnToken", "txn_" + o.id, "require_action", false);
    }

    /** OrderStatusModel: 0 pending, 2 failed or cancelled (1 would be paid: no order here ever is). */
    private static Object orderStatus(Req r) {
        Order o = r.state.orders.get(r.q("order_id"));
        if (o == null) return error(404, "No such order");
        return obj("status", "pending".equals(o.status) ? 0 : 2, "message", o.status);
    }

    /** The app reports an order's state; only a failure or cancellation is taken, as no payment can be verified here. */
    private static Object updateOrder(Req r) {
        User u = r.user();
        Order o = r.state.orders.get(r.b("order_id"));
        if (o == null || u == null || !o.uid.equals(u.uid)) return error(404, "No such order");
        String state = String.valueOf(r.b("state")).toLowerCase();
        if (!state.contains("fail") && !state.contains("cancel")) return error(402, "Payment not verified");
        o.status = state.contains("fail") ? "failed" : "cancelled";
        return obj("status", 200, "message", "Order " + o.status, "order_id", o.id, "resultStatus", "F",
                "coins_added", 0, "created", 0, "updated", 1, "plan_cost", o.amount, "total_coin_balance", u.coins);
    }
}
