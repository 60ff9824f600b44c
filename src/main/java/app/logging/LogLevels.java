/*
 * Holds two static lookup tables built once at class load: log level names to the integers 0 to 5,
 * and the reverse, from no_log at 0 up to verbose at 5. Both getters hand back the field itself,
 * so every caller shares the same two map instances.
 */
package app.logging;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.TuplesKt;

public abstract class LogLevels {
    private static final HashMap levelsByName;
    private static final HashMap namesByLevel;

    // Builds the name-to-level map and its inverse.
    static {
        Pair[] levelNamePairs = new Pair[6];
        Pair[] nameLevelPairs = new Pair[6];
        // level is a boxed Integer that is reassigned before each pair, so each pair keeps the
        // value current when it was made, for example warnPair holds 2.
        Integer level = 0;
        Pair noLogPair = TuplesKt.to("no_log", level);
        level = 1;
        Pair errorPair = TuplesKt.to("error", level);
        level = 2;
        Pair warnPair = TuplesKt.to("warn", level);
        level = 3;
        Pair infoPair = TuplesKt.to("info", level);
        level = 4;
        Pair debugPair = TuplesKt.to("debug", level);
        level = 5;
        Pair verbosePair = TuplesKt.to("verbose", level);
        nameLevelPairs[0] = noLogPair;
        nameLevelPairs[1] = errorPair;
        nameLevelPairs[2] = warnPair;
        nameLevelPairs[3] = infoPair;
        nameLevelPairs[4] = debugPair;
        nameLevelPairs[5] = verbosePair;
        levelsByName = MapsKt.hashMapOf(nameLevelPairs);
        // The inverse map repeats the literals instead of reading levelsByName, so any new or
        // renamed level has to be edited in both lists to stay consistent.
        levelNamePairs[0] = TuplesKt.to(0, "no_log");
        levelNamePairs[1] = TuplesKt.to(1, "error");
        levelNamePairs[2] = TuplesKt.to(2, "warn");
        levelNamePairs[3] = TuplesKt.to(3, "info");
        levelNamePairs[4] = TuplesKt.to(4, "debug");
        levelNamePairs[5] = TuplesKt.to(5, "verbose");
        namesByLevel = MapsKt.hashMapOf(levelNamePairs);
    }

    public static final HashMap getNamesByLevel() {
        return namesByLevel;
    }

    public static final HashMap getLevelsByName() {
        return levelsByName;
    }
}
