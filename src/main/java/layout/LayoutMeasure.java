/*
 * Measures a carousel's extent and resolves scroll input into an item index. measureSize picks
 * measureStart when the layout is horizontal and measureEnd otherwise, so it always measures with
 * computeOffset plus that side's padding. A null layout measures 0.
 */
package layout;

import android.util.Pair;

import carousel.CarouselLayout;
import carousel.Orientation;
import overflow.OverflowMode;

public abstract class LayoutMeasure {

    public static int measureSize(CarouselLayout $this, int measureType) {

        if ($this == null) {

            return 0;

        } else {

            return $this.getOrientation() == Orientation.HORIZONTAL ? measureStart($this, measureType) : measureEnd($this, measureType);

        }
    }

    /**
     * Adds itemSize + spacing/2 per item and returns as soon as index equals measureType;
     * otherwise it adds itemSize + gap + spacing/2 and moves on. With itemSize 10, spacing 4, gap
     * 2 and measureType 1, the sums run 12, 26, 38.
     */
    private static int computeOffset(CarouselLayout $this, int measureType) {

        int items = $this.getItemCount();
        final int itemSize = $this.getItemSize();
        final int spacing = $this.getSpacing();
        final int gap = $this.getGap();
        int offset = 0;
        int index = 0;

        if (items > 0) {

            while (true) {

                offset += itemSize + spacing / 2;
                if (measureType == index) {

                    return offset;

                }

                offset += itemSize + gap + spacing / 2;

                if (index == items - 1) {

                    break;

                }

                ++index;
            }
        }

        // Reached only when measureType matches no index, including with zero items; DROP overflow
        // then adds two item sizes.
        return $this.getOverflow() == OverflowMode.DROP ? offset + itemSize * 2 : offset;

    }

    /**
     * Clamps the requested index to the item range and may write it to the layout's current
     * position before pairing it with a progress value.
     */
    public static Pair resolveScrollTarget(CarouselLayout $this, int position, float isUserImmediateScroll, boolean isComputedScroll) {

        int maxIndex = $this.getItemCount();
        int target = $this.getCurrentPosition();
        int i;

        if (isComputedScroll) {

            // Computed mode mirrors the position: with 5 items, position 1 becomes 3.
            i = maxIndex - 1 - position;

        } else {

            i = position;

        }

        int dist = i < 0 ? 0 : (i > maxIndex - 1 ? maxIndex - 1 : i);
        boolean moveTarget;
        float progress;

        // A forward move always retargets, and so does every computed-mode call, since dist - 1 <
        // target holds whenever dist <= target. Otherwise a dist equal to target or to target - 1
        // keeps the current position.
        if (dist <= target) {

            if (isComputedScroll) {
                moveTarget = dist - 1 < target;
            } else {
                moveTarget = dist + 1 < target;
            }

        } else {

            moveTarget = true;

        }

        if (moveTarget) {

            $this.setCurrentPosition(dist);
            target = dist;

        }

        // For example, with 5 items, current position 2 and fraction 0.3, position 3 retargets and
        // steps to (4, 0.3), while position 1 gives (1, 0.7). The stepped index is not clamped.
        if (target == dist && isUserImmediateScroll != 0.0F) {

            if (isComputedScroll) {

                dist--;

            } else {

                dist++;

            }

            progress = isUserImmediateScroll;

        } else {

            progress = 1.0F - isUserImmediateScroll;

        }

        float clampedProgress = progress;

        if (progress > 1.0F) {

            clampedProgress = 1.0F;

        } else if (progress < 0.0F) {

            clampedProgress = 0.0F;

        }

        // target index paired with its progress clamped to [0, 1]
        return new Pair(dist, clampedProgress);

    }

    /**
     * The cross-axis size is one item, or three under DROP overflow.
     */
    private static int computeSpan(CarouselLayout $this) {

        final int itemSize = $this.getItemSize();

        return $this.getOverflow() == OverflowMode.DROP ? itemSize * 3 : itemSize;

    }

    public static int measureStart(CarouselLayout $this, int measureType) {

        return $this == null ? 0 : (($this.getOrientation() == Orientation.HORIZONTAL ? computeOffset($this, measureType) : computeSpan($this)) + $this.getStartPadding());

    }

    public static int measureEnd(CarouselLayout $this, int measureType) {

        return $this == null ? 0 : (($this.getOrientation() == Orientation.HORIZONTAL ? computeSpan($this) : computeOffset($this, measureType)) + $this.getEndPadding());

    }

}
