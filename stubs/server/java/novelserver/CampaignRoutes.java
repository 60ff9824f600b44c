package novelserver;

import static novelserver.State.obj;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Campaigns: the in-app campaigns that MoEngage's service would send its SDK (the seed's campaigns
 * block: each with its id, status, trigger event and payload), which the MoEngage stand-in syncs
 * from here, and the launch config's bottom slider.
 */
public final class CampaignRoutes {

    private CampaignRoutes() {
    }

    static void register(NovelServer s) {
        s.get("v3/campaigns/inapp/live", r -> obj("campaigns", r.state.seed.get("campaigns")));
    }

    /**
     * Sets the live in-app campaigns of the server on this port to a JSON array (a test's own), and
     * returns those that it held, as JSON.
     */
    public static String campaigns(int port, String json) {
        State state = NovelServer.state(port);
        synchronized (state) {
            String held = state.seed.get("campaigns").toString();
            state.seed.add("campaigns", JsonParser.parseString(json));
            return held;
        }
    }

    /** Sets a field of the launch config that the server on this port answers (a test's own bottom_slider), or with null removes it. */
    public static void launchConfig(int port, String field, String json) {
        State state = NovelServer.state(port);
        synchronized (state) {
            JsonObject config = state.seed.getAsJsonObject("launch_config");
            if (json == null) config.remove(field);
            else config.add(field, JsonParser.parseString(json));
        }
    }
}
