package novelserver;

import static novelserver.NovelServer.error;
import static novelserver.NovelServer.ok;
import static novelserver.State.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import novelserver.NovelServer.Req;
import novelserver.State.Book;
import novelserver.State.Chapter;
import novelserver.State.Order;
import novelserver.State.User;

/**
 * Coins: the balance, unlocking chapters with coins, the coin histories, the coin plans and their
 * orders; the VIP plans and subscription; referrals; the gateway's processTransaction and the banks'
 * page it leads to. No payment service stands here, so an order is never paid: it stays "pending"
 * until the app reports it failed or cancelled (only a test's own call, {@link #pay}, marks one paid
 * and credits its coins), and no VIP subscription runs.
 */
public final class WalletRoutes {

    /** The status with which the app's wallet screens read a success. */
    private static final int SUCCESS = 1;
    /** Free coins a user gets once. */
    static final int FREE_COINS = 20;
    /** The banks that the net-banking gateway pays through; the checkout's top banks are the first two. */
    private static final List<Map<String, Object>> BANKS = List.of(
            obj("name", "State Bank of India", "code", "SBIN", "img_url", ""),
            obj("name", "HDFC Bank", "code", "HDFC", "img_url", ""),
            obj("name", "ICICI Bank", "code", "ICIC", "img_url", ""),
            obj("name", "Axis Bank", "code", "UTIB", "img_url", ""));
    /** The gifts a reader can give an author, in coins. */
    private static final int[] GIFTS = {10, 50, 100};

    private WalletRoutes() {
    }

    static void register(NovelServer s) {
        s.get("user_api/user.get_all_referrals", WalletRoutes::summary);
        s.get("wallet/coins/threshold", WalletRoutes::unlockOptions);
        s.post("content_api/show.deduct", WalletRoutes::deduct);
        s.get("wallet/coins/usage", r -> history(r, true));
        s.get("wallet/coins/purchase", r -> history(r, false));
        s.get("payment/coins.plans", WalletRoutes::coinPlans);
        s.get("store/module_order", WalletRoutes::moduleOrder);
        s.get("store/promotions", WalletRoutes::promotions);
        s.post("wallet/coins/free-coins", WalletRoutes::freeCoins);
        s.post("payment/cashback_txn", WalletRoutes::cashback);
        s.get("v3/payment/payment_options", WalletRoutes::paymentOptions);
        s.post("v3/payment/initiate_txn", WalletRoutes::initiateTxn);
        s.post("v3/payment/validate_txn", WalletRoutes::validateTxn);
        s.get("payment/get_gift_options", WalletRoutes::giftOptions);
        s.get("payment/gift_flow_eligible", WalletRoutes::giftEligible);
        s.post("wallet/author_gift", WalletRoutes::sendGift);
        s.get("payment/get_pg_txn_token", WalletRoutes::createOrder);
        s.post("payment/get_pg_txn_token", WalletRoutes::createOrder);
        s.get("payment/get_order_status", WalletRoutes::orderStatus);
        s.get("payment/get_nb_banks", WalletRoutes::netBanks);
        s.post("payment/update_order_status", WalletRoutes::updateOrder);
        s.get("payment/get_all_plans", WalletRoutes::vipPlans);
        s.post("payment/cancel_subscription", WalletRoutes::cancelSubscription);
        s.post("user_api/ref_user_visit", WalletRoutes::referralVisit);
        s.post("theia/api/v1/processTransaction", WalletRoutes::processTransaction);
        s.post("bank/netbanking", WalletRoutes::bankPage);
    }

    /** Marks the order paid, as a payment service would report it, and credits its coins: for a test to call (no route of the server does). */
    public static void pay(int port, String orderId) {
        State state = NovelServer.state(port);
        synchronized (state) {
            Order o = state.orders.get(orderId);
            o.status = "paid";
            credit(state.users.get(o.uid), "paid", o.coins, o.coins + " coins");
        }
    }

    /** CampaignModel: the seed's promotion for the asked wallet state and offer, or none. */
    private static Object promotions(Req r) {
        for (JsonElement e : r.state.seed.getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (r.q("wallet_state", "").equals(p.get("wallet_state").getAsString())
                    && r.q("offer", "").equals(p.has("offer") ? p.get("offer").getAsString() : "")) return ok(p);
        }
        return ok(null);
    }

    /**
     * UserReferralsModel: the caller's coin balance, the users whom the caller referred, the caller's VIP subscription
     * and the caller's paid orders (PaidTransactionModel).
     */
    private static Object summary(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        List<Object> referred = new ArrayList<>();
        for (User o : r.state.users.values()) {
            if (u.uid.equals(o.referredBy)) referred.add(obj("uid", o.uid, "fullname", o.fullname, "image_url", o.imageUrl, "referral_date", String.valueOf(o.referredAt)));
        }
        List<Object> paid = new ArrayList<>();
        for (Order o : r.state.orders.values()) {
            if (!o.uid.equals(u.uid) || !"paid".equals(o.status)) continue;
            JsonObject vip = vipPlan(r.state, o.planId);
            paid.add(obj("plan_name", vip != null ? vip.get("plan_name").getAsString() : o.coins + " coins",
                    "create_time", new SimpleDateFormat("d MMM yyyy, h:mm a", Locale.ENGLISH).format(new Date(o.createTime)),
                    "duration", vip != null ? vip.getAsJsonObject("price_details").get("duration").getAsString() : "",
                    "amount", String.valueOf(o.amount), "currency", "INR"));
        }
        Map<String, Object> answer = ok(referred);
        answer.putAll(obj("total_coin_balance", u.coins, "is_coin_user", !u.coinPurchases.isEmpty() || !u.coinUsage.isEmpty(),
                "txn_result", paid, "days_left", 0, "txn_validity", 0, "is_subscription_active", subscription(r.state, u) != null,
                "is_trial", false, "expire_time", "", "next_billing_date", "", "plan_amount", 0.0));
        return answer;
    }

    private static List<Chapter> lockedChapters(State state, Book b, User u) {
        List<Chapter> locked = new ArrayList<>();
        for (Chapter c : b.chapters) if (state.isLocked(c, u)) locked.add(c);
        return locked;
    }

    /** BaseResponse<List<ThresholdCoin>>: unlock the next 1, 5 or 10 locked chapters of the book, at its price, or the videos of a streak. */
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
        answer.put("contextual_rv", AdRoutes.streakOffer());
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
        answer.put("status", SUCCESS);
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
        JsonObject plan = plan(r.state, planId);
        if (plan == null) return error(404, "No such plan");
        Order o = newOrder(r.state, u, plan);
        return obj("order_id", o.id, "txnToken", "txn_" + o.id, "require_action", false);
    }

    /** The seed's coin plan of that id, or null. */
    private static JsonObject plan(State state, String planId) {
        for (JsonElement group : state.seed.getAsJsonObject("coin_plans").entrySet().stream().map(Map.Entry::getValue).toList()) {
            if (!group.isJsonObject() || !group.getAsJsonObject().has("value")) continue;
            for (JsonElement p : group.getAsJsonObject().getAsJsonArray("value")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(planId)) return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new pending order of the user for the plan. */
    private static Order newOrder(State state, User u, JsonObject plan) {
        Order o = new Order();
        o.id = "ord_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        o.uid = u.uid;
        o.planId = plan.get("id").getAsString();
        o.coins = plan.get("total_coins").getAsInt();
        o.amount = plan.get("discounted_value").getAsDouble();
        o.status = "pending";
        o.createTime = System.currentTimeMillis();
        state.orders.put(o.id, o);
        return o;
    }

    /** The seed's coin plans as WalletPlanWrapper reads them: named groups of plans with their prices in rupees. */
    private static Object coinPlans(Req r) {
        JsonObject seed = r.state.seed.getAsJsonObject("coin_plans");
        Map<String, Object> wrapper = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonObject() || !e.getValue().getAsJsonObject().has("value")) {
                wrapper.put(e.getKey(), e.getValue());
                continue;
            }
            JsonObject group = e.getValue().getAsJsonObject();
            List<Object> plans = new ArrayList<>();
            for (JsonElement p : group.getAsJsonArray("value")) plans.add(planJson(p.getAsJsonObject()));
            Object named = obj("name", "Coin packs", "info_text", group.has("info_text") ? group.get("info_text").getAsString() : null, "value", plans);
            wrapper.put(e.getKey(), named);
            // The store tab lists one-time packs; the seed's packs are all one-time.
            if (e.getKey().equals("basic_plans")) wrapper.put("one_time_purchase_plans", named);
        }
        Map<String, Object> answer = ok(wrapper);
        answer.put("status", SUCCESS);
        return answer;
    }

    private static JsonObject planJson(JsonObject p) {
        JsonObject m = p.deepCopy();
        double value = p.get("plan_value").getAsDouble(), paid = p.get("discounted_value").getAsDouble();
        int bonus = p.get("bonus_coins").getAsInt();
        m.add("helpers", NovelServer.GSON.toJsonTree(obj("original_value", rupees(value), "amount_chargeable", rupees(paid),
                "bonus_text", bonus > 0 ? "+" + bonus + " bonus" : null)));
        m.add("country", NovelServer.GSON.toJsonTree(obj("currency", "INR")));
        return m;
    }

    private static String rupees(double amount) {
        return "\u20b9" + (amount == Math.floor(amount) ? String.valueOf((long) amount) : String.valueOf(amount));
    }

    /** StoreOrder list: the store's modules, top first (the same for a recharge). */
    private static Object moduleOrder(Req r) {
        List<Object> modules = new ArrayList<>();
        for (String id : new String[]{"balance", "login_balance", "wallet_money", "coins.offer_plans",
                "coins.one_time_purchase_plans", "coins.subscription_plans", "coins.reward_plans"}) {
            modules.add(obj("module_id", id));
        }
        return ok(modules);
    }

    /** FreeCoinRequest: the user's free coins, once; they land in the balance and the purchase history. */
    private static Object freeCoins(Req r) {
        User u = r.state.users.get(r.b("uid"));
        if (u == null) u = r.user();
        if (u == null) return error(401, "Sign in first");
        for (Map<String, Object> t : u.coinPurchases) {
            if ("free".equals(t.get("payment_type"))) return ok(new ArrayList<>());
        }
        credit(u, "free", FREE_COINS, FREE_COINS + " free coins");
        Map<String, Object> answer = ok(new ArrayList<>());
        answer.put("status", SUCCESS);
        answer.put("message", FREE_COINS + " free coins added to your wallet");
        return answer;
    }

    /** CashbackTxnRequest: a free plan (nothing to pay) credits its coins; any other plan needs a payment. */
    private static Object cashback(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        JsonObject plan = plan(r.state, r.b("plan_id"));
        if (plan == null) return error(404, "No such plan");
        if (plan.get("discounted_value").getAsDouble() > 0) return error(402, "This plan has to be paid for");
        int coins = plan.get("total_coins").getAsInt();
        credit(u, "free_plan", coins, coins + " coins");
        Map<String, Object> answer = ok(obj("success_msg", obj("heading", coins + " coins added to your wallet")));
        answer.put("status", SUCCESS);
        return answer;
    }

    /** The coins land in the user's balance and, as a row of the plan's name, in the purchase history. */
    private static void credit(User u, String paymentType, int coins, String planName) {
        u.coins += coins;
        u.coinPurchases.add(0, obj("payment_type", paymentType, "coins_credited", String.valueOf(coins),
                "plan_display_name", planName, "create_time", String.valueOf(System.currentTimeMillis())));
    }

    /**
     * PaymentOptionsJsonData: the order (the given one, else a new pending one for the plan) and the ways to pay
     * it: Google Play for the plan's product, UPI apps through Razorpay and the top banks through Paytm.
     */
    private static Object paymentOptions(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        JsonObject plan = plan(r.state, r.q("plan_id"));
        if (plan == null) return error(404, "No such plan");
        Order o = r.state.orders.get(r.q("order_id"));
        if (o == null || !o.uid.equals(u.uid)) o = newOrder(r.state, u, plan);
        List<Object> widgets = new ArrayList<>();
        widgets.add(obj("type", "gp", "data", obj("g_play_prod", plan.get("product_id").getAsString())));
        widgets.add(obj("type", "upi", "data", obj("apps", List.of("com.google.android.apps.nbu.paisa.user", "com.phonepe.app"),
                "is_direct", false, "pref_pg", "razorpay")));
        widgets.add(obj("type", "nb", "data", obj("top_banks", BANKS.subList(0, 2), "pref_pg", "paytm")));
        return obj("order_id", o.id, "widgets", widgets, "payment_bottom_text", "Payments are secured",
                "billing_dialog_title", null, "billing_dialog_description", null,
                "pg_configs", obj("paytm", obj("mid", "")), "user_choice_billing", false);
    }

    /** PaymentGatewayTokenRequest: the order to pay (the given one, else a new one) and a gateway token for it. */
    private static Object initiateTxn(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        Order o = r.state.orders.get(r.b("order_id"));
        if (o == null || !o.uid.equals(u.uid)) {
            JsonObject plan = plan(r.state, r.b("plan_id"));
            if (plan == null) return error(404, "No such plan");
            o = newOrder(r.state, u, plan);
        }
        return obj("data", obj("order_id", o.id, "txn_token", "txn_" + o.id, "require_action", false));
    }

    /**
     * ValidatePaymentTransactionJsonBody: what the app says of a payment. No payment service stands here to
     * confirm one, so a reported success is never taken: the order stays pending; a reported failure fails it.
     */
    private static Object validateTxn(Req r) {
        User u = r.user();
        Order o = r.state.orders.get(r.b("order_id"));
        if (o == null || u == null || !o.uid.equals(u.uid)) return error(404, "No such order");
        String state = String.valueOf(r.b("state")).toLowerCase();
        if (state.contains("fail") || state.contains("cancel")) o.status = state.contains("fail") ? "failed" : "cancelled";
        String result = "pending".equals(o.status) ? "TXN_PENDING" : "paid".equals(o.status) ? "TXN_SUCCESS" : "TXN_FAILURE";
        return obj("data", obj("order_id", o.id, "result_status", result, "validation_msg", obj(
                "heading", "pending".equals(o.status) ? "Payment not confirmed yet" : "paid".equals(o.status) ? "Payment successful" : "Payment failed",
                "sub_heading", "paid".equals(o.status) ? o.coins + " coins added to your wallet" : "No coins were added", "order_id", o.id,
                "primary_cta", obj("text", "OK", "color", "#E53950"))));
    }

    /** GiftingModel: what can be gifted to the author (each option at a price in coins) and the caller's coins. */
    private static Object giftOptions(Req r) {
        User u = r.user();
        User author = r.state.users.get(r.q("author_uid"));
        if (u == null) return error(401, "Sign in first");
        if (author == null) return error(404, "No such author");
        List<Object> options = new ArrayList<>();
        for (int coins : GIFTS) options.add(obj("coins", coins, "gift_icon", null, "gift_image_url", null));
        return obj("profile_details", List.of(obj("uid", author.uid, "fullname", author.fullname, "image_url", author.imageUrl)),
                "total_coin_balance", u.coins, "thankyou_note_msg", "Thank you for supporting " + author.fullname, "gift_options", options);
    }

    /** GiftEligibleModel: a reader may gift an author of a book other than their own. */
    private static Object giftEligible(Req r) {
        User u = r.user();
        Book b = r.state.books.get(r.q("book_id"));
        boolean eligible = u != null && b != null && b.authorUid.equals(r.q("author_uid")) && !b.authorUid.equals(u.uid);
        long sent = u == null ? 0 : u.coinUsage.stream().filter(t -> "gift".equals(t.get("usage_type"))).count();
        return obj("eligible", eligible, "number_of_gifts", String.valueOf(sent), "is_first_shown", sent == 0);
    }

    /** SendGiftSuccessRequest: the gift's coins go from the caller to the author and show in both histories. */
    private static Object sendGift(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        User author = r.state.users.get(r.b("author_id"));
        Book b = r.state.books.get(r.b("book_id"));
        if (author == null || b == null) return error(404, "No such author or book");
        JsonElement c = r.body().get("coins_donated");
        int coins = c == null || c.isJsonNull() ? 0 : c.getAsInt();
        if (coins <= 0) return error(400, "Choose a gift");
        if (u.coins < coins) return error(402, "Not enough coins: " + coins + " needed, " + u.coins + " left");
        u.coins -= coins;
        author.coins += coins;
        String now = String.valueOf(System.currentTimeMillis());
        u.coinUsage.add(0, obj("usage_type", "gift", "entity_title", "Gift to " + author.fullname, "entity_image_url", author.imageUrl,
                "create_time", now, "coins_debited", String.valueOf(coins)));
        author.coinPurchases.add(0, obj("payment_type", "gift", "coins_credited", String.valueOf(coins),
                "plan_display_name", "Gift from " + u.fullname, "create_time", now));
        return obj("status", SUCCESS, "message", "Gift sent", "wallet_balance", u.coins,
                "thankyou_msg", author.fullname + " thanks you for the gift");
    }

    /** PaymentAllBanksResponseWrapper: every bank through which the caller's order can be paid. */
    private static Object netBanks(Req r) {
        User u = r.user();
        Order o = r.state.orders.get(r.q("order_id"));
        if (o == null || u == null || !o.uid.equals(u.uid)) return error(404, "No such order");
        return obj("banks", BANKS);
    }

    /**
     * The gateway's processTransaction (its body's paymentMode names the way to pay the order of its token), answered as
     * the gateway answers for a payment not yet paid: net banking the form that leads to the bank's page (served here),
     * UPI the deep link to a UPI app, a UPI collect the request sent to the payer's id, the wallet's balance a pending
     * payment. No bank, UPI app or wallet stands behind it, so the order stays pending and no coins are added.
     */
    private static Object processTransaction(Req r) {
        Order o = r.state.orders.get(r.q("orderId"));
        JsonObject head = r.body().getAsJsonObject("head"), body = r.body().getAsJsonObject("body");
        String token = head == null || !head.has("txnToken") || head.get("txnToken").isJsonNull() ? null : head.get("txnToken").getAsString();
        if (o == null || body == null || !("txn_" + o.id).equals(token) || !"pending".equals(o.status)) return transaction("F", "Invalid order or token", null, null);
        String mode = body.has("paymentMode") ? body.get("paymentMode").getAsString() : "";
        String channel = body.has("channelCode") ? body.get("channelCode").getAsString() : "";
        if ("NET_BANKING".equals(mode)) {
            if (bank(channel) == null) return transaction("F", "No such bank", null, null);
            // The redirect form points at this server's own bank/netbanking page, not at a bank's
            // page as Paytm's processTransaction does, so the app's web view lands on a page that
            // only reports the order's status.
            return transaction("S", "Redirect to the bank", "bankForm", obj("pageType", "redirect", "redirectForm", obj(
                    "actionUrl", r.base() + "bank/netbanking?orderId=" + o.id + "&bank=" + channel, "method", "post", "type", "redirect",
                    "headers", obj("Content-Type", "application/x-www-form-urlencoded"), "content", obj())));
        }
        if ("UPI_INTENT".equals(mode)) return transaction("S", "Open the UPI app", "deepLinkInfo",
                obj("deepLink", "upi://pay?pa=novelstore@paytm&pn=Novel%20Store&tr=" + o.id + "&am=" + o.amount + "&cu=INR"));
        if ("UPI".equals(mode) && "collect".equals(channel)) return transaction("S", "Collect request sent to " + body.get("payerAccount").getAsString() + ": payment pending", null, null);
        if ("BALANCE".equals(mode)) return transaction("PENDING", "Payment pending", null, null);
        return transaction("F", "Payment mode not supported", null, null);
    }

    /** The gateway's answer: {body: {resultInfo, and the way's own field}}. */
    private static Object transaction(String status, String message, String field, Object value) {
        Map<String, Object> body = obj("resultInfo", obj("resultStatus", status, "resultMsg", message));
        if (field != null) body.put(field, value);
        return obj("body", body);
    }

    /** The gateway's bank of that code, or null. */
    private static Map<String, Object> bank(String code) {
        for (Map<String, Object> b : BANKS) if (b.get("code").equals(code)) return b;
        return null;
    }

    /** The bank's page that the net-banking form leads to: the order's payment, which no bank takes here, so it is still unpaid. */
    private static Object bankPage(Req r) {
        Order o = r.state.orders.get(r.q("orderId"));
        Map<String, Object> bank = bank(r.q("bank", ""));
        if (o == null || bank == null) return error(404, "No such order or bank");
        return NovelServer.text("text/html", "<!DOCTYPE html><html><body><h2>" + bank.get("name") + "</h2><p>" + rupees(o.amount) + " for "
                + o.coins + " coins (order " + o.id + "): payment " + o.status + ".</p><p>No bank takes payments here, so nothing has been paid.</p></body></html>");
    }

    /** OrderStatusModel: 0 pending, 1 paid (only a test's own call pays one), 2 failed or cancelled. */
    private static Object orderStatus(Req r) {
        Order o = r.state.orders.get(r.q("order_id"));
        if (o == null) return error(404, "No such order");
        return obj("status", "pending".equals(o.status) ? 0 : "paid".equals(o.status) ? 1 : 2, "message", o.status);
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

    /** PaymentPlansModelWrapper: the seed's VIP plans, with their page's headings. */
    private static Object vipPlans(Req r) {
        if (r.user() == null) return error(401, "Sign in first");
        JsonObject answer = r.state.seed.getAsJsonObject("vip_plans").deepCopy();
        answer.add("result", answer.remove("value"));
        return answer;
    }

    /** The caller's running VIP subscription: an order of a VIP plan that a payment service paid (none can here), or null. */
    private static Order subscription(State state, User u) {
        for (Order o : state.orders.values()) {
            if (o.uid.equals(u.uid) && "paid".equals(o.status) && vipPlan(state, o.planId) != null) return o;
        }
        return null;
    }

    /** The seed's VIP plan of that id, or null. */
    private static JsonObject vipPlan(State state, String planId) {
        for (JsonElement p : state.seed.getAsJsonObject("vip_plans").getAsJsonArray("value")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(planId)) return p.getAsJsonObject();
        }
        return null;
    }

    /** CancelSubscriptionPostBody: the caller's running subscription ends; without one there is nothing to cancel. */
    private static Object cancelSubscription(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        Order sub = subscription(r.state, u);
        if (sub == null) return error(404, "No subscription to cancel");
        sub.status = "cancelled";
        return ok(null);
    }

    /** UserReferralInviteRequest: the caller opened an invite link of its sender (af_referrer_uid), who referred the caller, once. */
    private static Object referralVisit(Req r) {
        User u = r.user();
        User referrer = r.state.users.get(r.b("af_referrer_uid"));
        if (u == null) return error(401, "Sign in first");
        if (referrer == null || referrer == u) return error(404, "No such referrer");
        if (u.referredBy == null) {
            u.referredBy = referrer.uid;
            u.referredAt = System.currentTimeMillis();
        }
        return ok(null);
    }
}
