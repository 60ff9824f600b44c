/*
 * Maps duration pattern labels to format strings with one %s per component: two for MM:SS and
 * three for H:MM:SS.
 */
package richpush.template;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.TuplesKt;

public abstract class TimeFormats {

    private static final Map formats = MapsKt.mapOf(TuplesKt.to("MM:SS", "%s:%s"), TuplesKt.to("H:MM:SS", "%s:%s:%s"));

    public static final Map getFormats() {

        return formats;
    }

}
