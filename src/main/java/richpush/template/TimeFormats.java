package richpush.template;

import java.util.Map;

import kotlin.collections.MapsKt;

import tuples.Tuples;

public abstract class TimeFormats {

    /**
     * Each key maps to a format with one %s per field: two for MM:SS and three for H:MM:SS.
     */
    private static final Map formats = MapsKt.l(Tuples.pair("MM:SS", "%s:%s"), Tuples.pair("H:MM:SS", "%s:%s:%s"));

    public static final Map getFormats() {

        return formats;
    }

}
