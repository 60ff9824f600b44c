/*
 * Binds a step row of five tiles, each made of a wrapper card, an image, a tick and an episode
 * number, plus a title, holders, knobs and further framed controls found by id. mapBindings fills
 * twenty-nine slots and the constructor hands twenty-eight of them to the parent. The root
 * ConstraintLayout in slot 0 is kept here as mBoundView0 because the parent takes no root
 * argument. A rebind has no expressions and only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class EpisodeStepsBinding extends DailyScheduleUnlockRowFirstBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tile slots run in groups of four: show_image_wrapper_4 through episode_number_4 take 4 to 7,
     * each later tile takes the next four, and the unsuffixed tile ends at 20 to 23.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.step_title, 1);
        sViewsWithIds.put(R.ViewIds.block_holder, 2);
        sViewsWithIds.put(R.ViewIds.show_background_slate, 3);
        sViewsWithIds.put(R.ViewIds.show_image_wrapper_4, 4);
        sViewsWithIds.put(R.ViewIds.show_image4, 5);
        sViewsWithIds.put(R.ViewIds.tick_done_4, 6);
        sViewsWithIds.put(R.ViewIds.episode_number_4, 7);
        sViewsWithIds.put(R.ViewIds.show_image_wrapper_3, 8);
        sViewsWithIds.put(R.ViewIds.show_image3, 9);
        sViewsWithIds.put(R.ViewIds.tick_done_3, 10);
        sViewsWithIds.put(R.ViewIds.episode_number_3, 11);
        sViewsWithIds.put(R.ViewIds.show_image_wrapper_2, 12);
        sViewsWithIds.put(R.ViewIds.show_image2, 13);
        sViewsWithIds.put(R.ViewIds.tick_done_2, 14);
        sViewsWithIds.put(R.ViewIds.episode_number_2, 15);
        sViewsWithIds.put(R.ViewIds.show_image_wrapper_1, 16);
        sViewsWithIds.put(R.ViewIds.show_image1, 17);
        sViewsWithIds.put(R.ViewIds.tick_done_1, 18);
        sViewsWithIds.put(R.ViewIds.episode_number_1, 19);
        sViewsWithIds.put(R.ViewIds.show_image_wrapper, 20);
        sViewsWithIds.put(R.ViewIds.show_image, 21);
        sViewsWithIds.put(R.ViewIds.tick_done, 22);
        sViewsWithIds.put(R.ViewIds.episode_number, 23);
        sViewsWithIds.put(R.ViewIds.play_now_ref_original, 24);
        sViewsWithIds.put(R.ViewIds.change_book, 25);
        sViewsWithIds.put(R.ViewIds.knob_holder, 26);
        sViewsWithIds.put(R.ViewIds.incomplete_knob, 27);
        sViewsWithIds.put(R.ViewIds.complete_knob, 28);
    }

    /**
     * Kept only so that its tag can be cleared; the parent has no field for slot 0.
     */
    private final ConstraintLayout mBoundView0;
    private long mDirtyFlags = -1L;

    public EpisodeStepsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 29 slots: the root plus ids 1 to 28.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private EpisodeStepsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order: the episode numbers go from bindings[23]
        // down to bindings[7], so the unsuffixed tile's text comes first and tile 4's comes last.
        // Images (21 to 5) and ticks (22 to 6) follow the same descending pattern, and the wrapper
        // cards run 20, 16, 12, 8, 4.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[25]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[27]
                , (android.widget.FrameLayout) bindings[26]
                , (android.widget.FrameLayout) bindings[24]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[20]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[6]
        );
        // Slot 0 is cast here because it is not passed to super, and Java requires the super call
        // to come before this assignment.
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // Requests a rebind, which later runs executeBindings and brings the flag down to 0.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that executeBindings and invalidateAll use when
            // writing it, so the read does not race with those writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
