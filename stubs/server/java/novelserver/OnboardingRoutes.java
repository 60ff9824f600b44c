package novelserver;

import static novelserver.NovelServer.error;
import static novelserver.NovelServer.ok;
import static novelserver.State.obj;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import novelserver.NovelServer.Req;
import novelserver.State.Book;
import novelserver.State.User;

/** Phone OTP, the onboarding's show selection and search, topics and the onboarding explore feed. */
public final class OnboardingRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private OnboardingRoutes() {
    }

    static void register(NovelServer s) {
        s.get("user_api/user.send_otp", OnboardingRoutes::sendOtp);
        s.post("user_api/user.verify_otp", OnboardingRoutes::verifyOtp);
        s.get("feed_api/get_onb_show_selection_feed", OnboardingRoutes::showSelection);
        s.get("search/show.search", OnboardingRoutes::searchShows);
        s.get("content_api/explore.get_topics", OnboardingRoutes::topics);
        s.get("feed_api/novel_onb_explore_feed", OnboardingRoutes::exploreFeed);
    }

    /** The OTP that the server on this port last sent to this number (as the phone would read it), or null. */
    public static String sentOtp(int port, String phoneNumber) {
        return NovelServer.state(port).sentOtps.get(digits(phoneNumber));
    }

    /** "+91 98765-43210", "%2B919876543210" and "919876543210" are one number. */
    private static String digits(String phone) {
        return phone == null ? "" : phone.replace("%2B", "+").replaceAll("\\D", "");
    }

    /** PlivoSendOtpModel: status 1 once a code (4 digits, as the OTP field takes them) is sent to the number. */
    private static Object sendOtp(Req r) {
        // a "+" that the query carries raw reads as a space
        String phone = r.q("phone_number", "").replace("%2B", "+").replaceFirst("^ ", "+").trim();
        String code = r.q("country_code", "").trim();
        if (!phone.startsWith("+") && !code.isEmpty()) phone = code + phone;
        if (digits(phone).length() < 8) return error(400, "A valid phone number is required");
        String otp = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10_000));
        r.state.sentOtps.put(digits(phone), otp);
        System.out.println("novel server: OTP for " + phone + " is " + otp);
        return obj("status", 1, "message", "OTP sent to " + phone);
    }

    /** Status 1 only for the code that was sent to the number; a code verifies once. */
    private static Object verifyOtp(Req r) {
        String key = digits(r.b("phone_number")), otp = r.b("otp");
        if (otp == null || !otp.trim().equals(r.state.sentOtps.get(key))) return error(400, "Incorrect OTP");
        r.state.sentOtps.remove(key);
        return obj("status", 1, "message", "Verified");
    }

    /** A book as the onboarding's ShowLikeModelEntity reads it. */
    private static Map<String, Object> showEntity(State state, Book b, int gridSpan) {
        return obj("entity_id", b.id, "entity_type", "book", "show_title", b.title, "show_desc", b.description,
                "image_url", b.imageUrl, "total_plays", state.reads(b), "ep_count", b.chapters.size(),
                "selected", false, "top_fans", new ArrayList<>(), "grid_span", gridSpan);
    }

    /** ShowLikeModelWrapper: the books to pick from, most read first; those in the library come selected. */
    private static Object showSelection(Req r) {
        User u = r.user();
        List<Map<String, Object>> entities = new ArrayList<>();
        for (Book b : r.state.books.values()) {
            Map<String, Object> e = showEntity(r.state, b, 3);
            e.put("selected", u != null && u.library.contains(b.id));
            entities.add(e);
        }
        entities.sort((a, b) -> Long.compare((Long) b.get("total_plays"), (Long) a.get("total_plays")));
        Map<String, Object> answer = ok(List.of(obj("entities", entities)));
        answer.put("span_count", 3);
        answer.put("intra_onb_done", u != null && u.onboarded);
        return answer;
    }

    /** OnboardingSearchResultWrapper: the books whose title, description or category hold the query. */
    private static Object searchShows(Req r) {
        String q = r.q("query", "").trim().toLowerCase(Locale.ROOT);
        List<Object> stories = new ArrayList<>();
        for (Book b : r.state.books.values()) {
            for (String t : new String[]{b.title, b.description, b.categoryName}) {
                if (!q.isEmpty() && t != null && t.toLowerCase(Locale.ROOT).contains(q)) {
                    stories.add(showEntity(r.state, b, 3));
                    break;
                }
            }
        }
        return obj("stories", stories);
    }

    /** FeedWidgetModel: one module a category of the books. */
    private static Object topics(Req r) {
        Map<String, Map<String, Object>> modules = new LinkedHashMap<>();
        for (Book b : r.state.books.values()) {
            modules.computeIfAbsent(b.category, c -> obj("module_id", c, "module_name", b.categoryName,
                    "module_type", "topic", "entities", new ArrayList<>()));
        }
        return ok(new ArrayList<>(modules.values()));
    }

    /** ExploreBooks: the books to read a little of, most read first. */
    private static Object exploreFeed(Req r) {
        List<Book> books = new ArrayList<>(r.state.books.values());
        books.sort((a, b) -> Long.compare(r.state.reads(b), r.state.reads(a)));
        List<Object> result = new ArrayList<>();
        for (Book b : books) result.add(r.state.bookJson(b, r.user()));
        return ok(result);
    }
}
