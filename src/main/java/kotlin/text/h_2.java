/*
 * Wraps java.util.regex results into the match-result and range types used here: the public
 * methods delegate to private ones that run find or matches on a Matcher and wrap success in e_2,
 * or turn start and end offsets into an IntRange through g_2.s.
 */
package kotlin.text;

import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.g_2;

public abstract class h_2 {

    private static final MatchResult e(Matcher matcher, int i, CharSequence charSequence) {
        // Returns null when no match is found from index i onward; find(i) resets the matcher
        // first.
        if (matcher.find(i)) {
            return new e_2(matcher, charSequence);
        }
        return null;
    }

    private static final MatchResult f(Matcher matcher, CharSequence charSequence) {
        if (matcher.matches()) {
            return new e_2(matcher, charSequence);
        }
        return null;
    }

    private static final IntRange g(java.util.regex.MatchResult matchResult) {
        return g_2.s(matchResult.start(), matchResult.end());
    }

    private static final IntRange h(java.util.regex.MatchResult matchResult, int i) {
        return g_2.s(matchResult.start(i), matchResult.end(i));
    }

    public static final IntRange c(java.util.regex.MatchResult matchResult) {
        return g(matchResult);
    }

    public static final IntRange d(java.util.regex.MatchResult matchResult, int i) {
        return h(matchResult, i);
    }

    public static final MatchResult a(Matcher matcher, int i, CharSequence charSequence) {
        return e(matcher, i, charSequence);
    }

    public static final MatchResult b(Matcher matcher, CharSequence charSequence) {
        return f(matcher, charSequence);
    }
}
