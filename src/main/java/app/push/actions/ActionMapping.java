package app.push.actions;

import java.util.HashMap;

import kotlin.collections.MapsKt;

import tw.v_2;

/**
 * Maps the short action codes found in push payloads to action names; lookups of unlisted codes
 * give null.
 */
public abstract class ActionMapping {

    public static final HashMap<String, String> getActionMap() {
        return actionMap;
    }

    private static final HashMap<String, String> actionMap = MapsKt.hashMapOf(
            v_2.a("m_nav", "navigate"),
            v_2.a("m_track", "track"),
            v_2.a("m_share", "share"),
            v_2.a("m_call", "call"),
            v_2.a("m_copy", "copy"),
            v_2.a("m_set", "track"),
            v_2.a("m_remind_exact", "snooze"),
            v_2.a("m_remind_inexact", "remindLater"),
            v_2.a("m_custom", "custom")
    );
}
