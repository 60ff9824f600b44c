/*
 * Maps push action keys to the action names they stand for, built once when the class loads;
 * m_track and m_set both map to track.
 */
package app.push.actions;

import java.util.HashMap;

import kotlin.collections.MapsKt;

import kotlin.TuplesKt;

public abstract class ActionMapping {

    /**
     * Returns the shared map itself, so a change made through it is seen by every caller.
     */
    public static final HashMap<String, String> getActionMap() {
        return actionMap;
    }

    private static final HashMap<String, String> actionMap = MapsKt.hashMapOf(
            TuplesKt.to("m_nav", "navigate"),
            TuplesKt.to("m_track", "track"),
            TuplesKt.to("m_share", "share"),
            TuplesKt.to("m_call", "call"),
            TuplesKt.to("m_copy", "copy"),
            TuplesKt.to("m_set", "track"),
            TuplesKt.to("m_remind_exact", "snooze"),
            TuplesKt.to("m_remind_inexact", "remindLater"),
            TuplesKt.to("m_custom", "custom")
    );
}
