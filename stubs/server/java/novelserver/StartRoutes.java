package novelserver;

import static novelserver.NovelServer.error;
import static novelserver.NovelServer.ok;
import static novelserver.State.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import novelserver.NovelServer.Req;
import novelserver.State.Device;
import novelserver.State.User;

/** Start, sign-in, onboarding and profile: what SplashActivity and the login screens call. */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register(NovelServer s) {
        s.post("user_api/devices.register", StartRoutes::registerDevice);
        s.post("user_api/user.login", StartRoutes::login);
        s.post("user_api/user.register", StartRoutes::registerUser);
        s.get("user_api/user.verify", StartRoutes::verify);
        s.post("user_api/user.password_reset_email", StartRoutes::passwordResetEmail);
        s.post("user_api/user.change_password", StartRoutes::changePassword);
        s.get("user_api/user.onb_states", StartRoutes::onboardingStates);
        s.get("user_api/user.login_states", r -> r.state.seed.get("login_states"));
        s.get("user_api/get_config", r -> obj("config", r.state.seed.get("config")));
        s.get("feed_api/launch_config", r -> ok(List.of(r.state.seed.get("launch_config"))));
        s.get("user_api/user.get_profile_details", StartRoutes::profile);
        s.post("user_api/user.update", StartRoutes::updateUser);
        s.post("user_api/user_onb_novels", StartRoutes::onboardingNovels);
        s.get("user_api/user.get_authentication_token", StartRoutes::authToken);
        // no install link is recorded for any device here: the app goes on without one
        s.get("user_api/device.install.deep_link/*", r -> ok(obj("deep_link", null)));
    }

    /** The device is remembered; its last signed-in user (if any) comes back for a silent sign-in. */
    private static Object registerDevice(Req r) {
        String id = r.b("device_id");
        if (id == null || id.isBlank()) return error(400, "device_id is required");
        Device d = r.state.devices.get(id);
        boolean seen = d != null;
        if (d == null) {
            d = new Device();
            d.id = id;
            r.state.devices.put(id, d);
        }
        if (r.b("firebase_registration_token") != null) d.fcmToken = r.b("firebase_registration_token");
        if (r.b("ad_id") != null) d.adId = r.b("ad_id");
        if (r.b("app_version_code") != null) d.appVersion = r.b("app_version_code");
        User u = d.uid == null ? null : r.state.users.get(d.uid);
        Map<String, Object> answer = ok(List.of(u == null
                ? obj("uid", "", "show_onb_screen", true, "fullname", "", "language", "", "gender", "", "dob", "", "create_time", 0)
                : obj("uid", u.uid, "show_onb_screen", !u.onboarded, "fullname", nz(u.fullname), "language", nz(u.language),
                "gender", nz(u.gender), "dob", nz(u.dob), "create_time", u.createTime)));
        answer.put("is_reinstalled", seen ? 1 : 0);
        return answer;
    }

    /** A new auth token for the caller (its device's last signed-in user); a guest has none. */
    private static Object authToken(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        String token = r.state.signIn(u, r.header("device-id"));
        return ok(List.of(obj("authentication_info", obj("auth_token", token, "first_name", State.firstName(u.fullname), "image_url", u.imageUrl))));
    }

    /** The seed's onboarding steps; a user who has been onboarded has none left to take. */
    private static Object onboardingStates(Req r) {
        JsonObject states = r.state.seed.getAsJsonObject("onb_states").deepCopy();
        User u = r.user();
        if (u != null && u.onboarded) states.add("states", new JsonArray());
        return states;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /**
     * Sign-in by e-mail and password (UserAuthRequest), by a verified phone number or a Google
     * e-mail (PostLoginUsrModel: new users are created), or again by the uid that devices.register
     * gave back.
     */
    private static Object login(Req r) {
        String email = r.b("email"), phone = r.b("phone_number"), password = r.b("password");
        User u;
        boolean created = false;
        if (password != null) {
            u = r.state.byEmail(email);
            if (u == null) return refused(404, "No account with this e-mail");
            if (!password.equals(u.password)) return refused(401, "Incorrect password");
        } else if (phone != null && !phone.isBlank()) {
            String code = r.b("country_code");
            if (code != null && !phone.startsWith("+")) phone = code.trim() + phone.trim();
            u = r.state.byPhone(phone);
            if (u == null) {
                u = r.state.newUser();
                u.phone = phone;
                created = true;
            }
        } else if (email != null && !email.isBlank()) {
            u = r.state.byEmail(email);
            if (u == null) {
                u = r.state.newUser();
                u.email = email.trim();
                created = true;
            } else if (u.password != null) {
                return refused(401, "This e-mail signs in with a password");
            }
        } else {
            u = r.user();
            if (u == null) return error(401, "Sign in first");
        }
        if (created) u.loginType = r.b("type");
        fillProfile(u, r.body());
        return signedIn(r, u, created);
    }

    /** A refused sign-in: HTTP 200, its status and message in the body (the login screen reads them there). */
    private static Object refused(int status, String message) {
        return obj("status", status, "message", message);
    }

    private static Object registerUser(Req r) {
        String email = r.b("email"), password = r.b("password");
        if (email == null || !email.contains("@")) return error(400, "A valid e-mail is required");
        if (password == null || password.isEmpty()) return error(400, "A password is required");
        if (r.state.byEmail(email) != null) return error(409, "An account with this e-mail already exists");
        User u = r.state.newUser();
        u.email = email.trim();
        u.password = password;
        u.loginType = r.b("login_type") != null ? r.b("login_type") : "email";
        fillProfile(u, r.body());
        return signedIn(r, u, true);
    }

    /**
     * The answer of a sign-in: {status, message, result: [{created, user_info}]} (UserLoginModelWrapper);
     * register's Call reads one UserLoginModel, so created and user_info also stand at the top.
     */
    private static Object signedIn(Req r, User u, boolean created) {
        String token = r.state.signIn(u, r.header("device-id"));
        Map<String, Object> info = obj("created", created ? 1 : 0, "user_info", r.state.userJson(u, token));
        Map<String, Object> answer = ok(List.of(info));
        answer.putAll(info);
        return answer;
    }

    /** Fields of a sign-in or update body fill the user's profile where given. */
    private static void fillProfile(User u, JsonObject body) {
        String[][] fields = {{"fullname"}, {"gender"}, {"dob"}, {"language"}, {"bio"}, {"image_url", "dp_url"}};
        for (String[] names : fields) {
            for (String name : names) {
                JsonElement e = body.get(name);
                if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) continue;
                String v = e.getAsString();
                switch (names[0]) {
                    case "fullname": u.fullname = v; break;
                    case "gender": u.gender = v; break;
                    case "dob": u.dob = v; break;
                    case "language": u.language = v; break;
                    case "bio": u.bio = v; break;
                    default: u.imageUrl = v; break;
                }
            }
        }
    }

    private static Object verify(Req r) {
        User u = r.state.byEmail(r.q("email"));
        return obj("email", r.q("email"), "user_exists", u != null,
                "message", u != null ? "User exists" : "No account with this e-mail",
                "user_details", u == null ? obj() : obj("uid", u.uid, "fullname", u.fullname, "login_type", u.loginType));
    }

    /** Mails a reset token (kept on the user: the server sends no mail) to an e-mail account. */
    private static Object passwordResetEmail(Req r) {
        User u = r.state.byEmail(r.b("email"));
        if (u == null || u.password == null) return error(404, "No account with this e-mail");
        u.resetToken = UUID.randomUUID().toString();
        // ForgetPasswordFragment takes status 1 as "the mail is sent"
        return obj("status", 1, "message", "A link to reset your password was sent to " + u.email);
    }

    /** A new password, by the reset token or by the signed-in user's own access token. */
    private static Object changePassword(Req r) {
        String password = r.b("password"), token = r.b("token");
        if (password == null || password.isEmpty()) return error(400, "A password is required");
        if (!password.equals(r.b("confirm_password"))) return error(400, "Passwords do not match");
        User u = null;
        for (User c : r.state.users.values()) if (token != null && token.equals(c.resetToken)) u = c;
        if (u == null && token != null) u = r.state.byToken(token);
        if (u == null) return error(401, "The reset link is not valid");
        u.password = password;
        u.resetToken = null;
        // ResetPasswordResponseModel reads the new password back, and the app signs in with it
        return obj("status", 200, "email", u.email, "password", password, "message", "Password changed");
    }

    private static Object profile(Req r) {
        User caller = r.user();
        String uid = r.q("profile_uid", caller == null ? null : caller.uid);
        User u = uid == null ? null : r.state.users.get(uid);
        if (u == null) return error(404, "No such user");
        Map<String, Object> user = r.state.userJson(u, null);
        List<Object> shows = new ArrayList<>();
        for (Map<String, Object> show : WriterRoutes.of(r.state).shows.values()) if (u.uid.equals(show.get("created_by"))) shows.add(show);
        user.put("shows", shows);
        if (caller != u) {
            user.keySet().removeAll(List.of("email", "phone_number", "dob"));
            user.put("is_subscribed", caller != null && caller.following.contains(u.uid));
        }
        return ok(List.of(user));
    }

    private static Object updateUser(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        fillProfile(u, r.body());
        return ok(null);
    }

    /** The books picked in onboarding go to the user's library; onboarding is then done. */
    private static Object onboardingNovels(Req r) {
        User u = r.user();
        if (u == null) return error(401, "Sign in first");
        JsonElement list = r.body().get("book_list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (r.state.books.containsKey(e.getAsString())) u.library.add(e.getAsString());
            }
        }
        u.onboarded = true;
        return ok(null);
    }
}
