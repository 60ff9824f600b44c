/*
 * Binds a constraint layout with seventeen child views: three card views, four image views, four
 * text views, three frame layouts, a Lottie animation view, a progress bar and a plain view. One
 * walk of the view tree at construction finds them all by ID, and the typed references are passed
 * to the superclass. No variables or observable fields are declared, so a rebind only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prinelix.novel.R;

public class EpisodeCardBinding extends DailyScheduleHomeFeedViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 17 with no gaps, and slot 0 is the root, which is why mapBindings
        // below is asked for 18 entries.
        sViewsWithIds.put(R.id.show_background_slate, 1);
        sViewsWithIds.put(R.id.show_image_wrapper_2, 2);
        sViewsWithIds.put(R.id.show_image2, 3);
        sViewsWithIds.put(R.id.episode_number_2, 4);
        sViewsWithIds.put(R.id.show_image_wrapper_1, 5);
        sViewsWithIds.put(R.id.show_image1, 6);
        sViewsWithIds.put(R.id.episode_number_1, 7);
        sViewsWithIds.put(R.id.show_image_wrapper, 8);
        sViewsWithIds.put(R.id.show_image, 9);
        sViewsWithIds.put(R.id.episode_number, 10);
        sViewsWithIds.put(R.id.complete_hour_glass, 11);
        sViewsWithIds.put(R.id.currently_playing_animation, 12);
        sViewsWithIds.put(R.id.overflow_episode_container, 13);
        sViewsWithIds.put(R.id.overflow_episode_count, 14);
        sViewsWithIds.put(R.id.time_break, 15);
        sViewsWithIds.put(R.id.shimmer, 16);
        sViewsWithIds.put(R.id.played_progress, 17);

    }

    private final ConstraintLayout mRoot;

    public EpisodeCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private EpisodeCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments are taken out of slot order. For example, bindings[11], the
        // complete_hour_glass image, goes first and bindings[15], the time_break view, goes last.
        // Any new ID therefore needs both a slot in the table above and a matching position in
        // this superclass call.
        super(bindingComponent, root, 0
                , (ImageView) bindings[11]
                , (LottieAnimationView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[13]
                , (TextView) bindings[14]
                , (ProgressBar) bindings[17]
                , (FrameLayout) bindings[16]
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (CardView) bindings[8]
                , (CardView) bindings[5]
                , (CardView) bindings[2]
                , (View) bindings[15]);


        // Slot 0 is the constraint layout itself; its tag is cleared because mapBindings has
        // already used it to locate the view.
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
