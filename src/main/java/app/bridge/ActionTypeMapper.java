/*
 * Maps integer action ids to lowercase action-name strings through a static table filled once when
 * the class loads; callers look names up with the static getter.
 */
package app.bridge;

import java.util.HashMap;
import java.util.Map;

public final class ActionTypeMapper {

    public static final ActionTypeMapper instance = new ActionTypeMapper();
    public static final int lastActionId = 8;

    private ActionTypeMapper() {
    }

    private static Map<Integer, String> actionNames = new HashMap<>();

    static {
        actionNames.put(1, "like");
        actionNames.put(2, "share");
        actionNames.put(3, "subscribe");
        actionNames.put(4, "play");
        actionNames.put(5, "download");
        actionNames.put(6, "report");
        actionNames.put(7, "unsubscribe");
        actionNames.put(8, "unlike");
        actionNames.put(9, "show_review");
        actionNames.put(10, "read");
        actionNames.put(11, "block");
        actionNames.put(12, "unblock");
    }

    /**
     * Returns null for any id with no entry, since HashMap.get finds nothing; for example 9 gives
     * show_review.
     */
    public static final String getActionName(int id) {
        return actionNames.get(id);
    }
}
