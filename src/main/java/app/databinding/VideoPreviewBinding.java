/*
 * Concrete binding for a layout with a FrameLayout root and six id-mapped views, which it hands on
 * to PlayerPagerBinding: a ViewPager2, a FrameLayout, a PlayPauseViewRedRound, two ImageViews and
 * a ProgressBar. The public constructor lets mapBindings fill a seven-slot array. The private one
 * casts slots 1 to 6 for the superclass, keeps slot 0 as the root, tags it and calls
 * invalidateAll. No variables are accepted, so executeBindings has nothing to bind and only clears
 * dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.views.widgets.PlayPauseViewRedRound;

public class VideoPreviewBinding extends PlayerPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final FrameLayout rootLayout;

    /**
     * Starts with all bits set. invalidateAll() then narrows it to 1 during construction.
     */
    private long dirtyFlags = -1L;

    /**
     * The array has seven slots: the root at 0 and the six ids from the static block at 1 to 6.
     */
    public VideoPreviewBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        7,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, but requestRebind() is called outside it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Arguments go by position, not slot number. bindings[2], the player_controls FrameLayout,
     * goes first, and bindings[1], the preview_feed_pager ViewPager2, goes second. The two
     * ImageViews, slots 3 and 5, are adjacent, so swapping them would compile but exchange the
     * backward and forward views.
     */
    private VideoPreviewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (FrameLayout) bindings[2],
                (ViewPager2) bindings[1],
                (PlayPauseViewRedRound) bindings[4],
                (ImageView) bindings[3],
                (ImageView) bindings[5],
                (ProgressBar) bindings[6]
        );
        rootLayout = (FrameLayout) bindings[0];
        // Clearing the root's tag before setRootTag keeps the binding tag in place when view is
        // the same object as bindings[0].
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds.put(R.ViewIds.preview_feed_pager, 1);
        sViewsWithIds.put(R.ViewIds.player_controls, 2);
        sViewsWithIds.put(R.ViewIds.preview_player_backward_10, 3);
        sViewsWithIds.put(R.ViewIds.preview_play_pause, 4);
        sViewsWithIds.put(R.ViewIds.preview_player_forward_10, 5);
        sViewsWithIds.put(R.ViewIds.preview_progressbar, 6);
    }

    /**
     * Returns false for every variable id, so no binding variable can be set on this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
