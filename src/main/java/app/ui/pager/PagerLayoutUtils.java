/*
 * Computes pixel offsets of pager pages from a PagerState and picks a scroll target with a
 * fractional offset. getOffset chooses the left or top offset by orientation. Along the main axis
 * the offset comes from computeOffset and across it from getItemSize, each plus the matching
 * padding. A DROP transition triples the item size and adds two sizes past the last page.
 */
package app.ui.pager;

import android.util.Pair;

import pagerstate.Orientation;
import pagerstate.PagerState;

import pagertransition.TransitionType;

public abstract class PagerLayoutUtils {

    public static int getOffset(PagerState state, int currentIndex) {
        if (state == null) return 0;

        return state.getOrientation() == Orientation.HORIZONTAL
                ? getLeftOffset(state, currentIndex)
                : getTopOffset(state, currentIndex);
    }

    private static int computeOffset(PagerState state, int index) {
        int total = state.getCount();
        int size = state.getSize();
        int spacing = state.getSpacing();
        int transitionSpacing = state.getGap();
        int result = 0;

        for (int i = 0; i < total; i++) {
            int halfSpacing = spacing / 2;
            // Each page adds size plus half spacing before the match check, then size, gap and
            // half spacing after it. For example, size 100, spacing 20 and gap 10 give 110 for
            // index 0 and 110 + 120 + 110 = 340 for index 1.
            result += (size + halfSpacing);

            if (index == i) return result;

            result += (size + transitionSpacing + halfSpacing);
        }

        boolean isDropTransition = state.getTransitionType() == TransitionType.DROP;
        // Reached only when index lies outside 0..count-1; a negative index, for example, returns
        // the full length.
        return isDropTransition ? result + (2 * size) : result;
    }


    public static Pair calculateScrollTarget(PagerState state, int pageIndex, float initialOffset, boolean isJoined) {

        int total = state.getCount();
        float offset = initialOffset;
        int current = state.getSelectedPage();
        // With isJoined the index counts from the end, so 5 pages and pageIndex 1 give target 3;
        // the result is then clamped to 0..count-1.
        int targetPage = isJoined ? total - 1 - pageIndex : pageIndex;

        if (targetPage < 0) targetPage = 0;
        else if (targetPage > total - 1) targetPage = total - 1;

        // the selected page is moved to the target when the target is not adjacent to it
        boolean pageChanged = targetPage > current;
        boolean pageBack = isJoined ? (targetPage - 1 < current) : (targetPage + 1 < current);

        if (pageChanged || pageBack) {
            state.setSelectedPage(targetPage);
            current = targetPage;
        }


        // A nonzero offset once the target is selected points to its neighbour, the previous page
        // when joined and the next otherwise; in every other case the offset is mirrored, so 0.25
        // becomes 0.75.
        if (current == targetPage && offset != 0f) {
            targetPage = isJoined ? targetPage - 1 : targetPage + 1;
        } else {
            offset = 1f - offset;
        }


        float finalOffset = offset > 1f ? 1f : offset < 0f ? 0f : offset;

        return new Pair(targetPage, finalOffset);
    }


    private static int getItemSize(PagerState state) {
        int size = state.getSize();
        return state.getTransitionType() == TransitionType.DROP ? 3 * size : size;
    }

    public static int getLeftOffset(PagerState state, int index) {
        if (state == null) {
            return 0;
        }
        int offset = state.getOrientation() == Orientation.HORIZONTAL ? computeOffset(state, index) : getItemSize(state);
        return state.getPaddingLeft() + offset;
    }

    public static int getTopOffset(PagerState state, int index) {
        if (state == null) {
            return 0;
        }
        int offset = state.getOrientation() == Orientation.HORIZONTAL ? getItemSize(state) : computeOffset(state, index);
        return state.getPaddingTop() + offset;
    }
}
