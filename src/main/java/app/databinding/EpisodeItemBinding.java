/*
 * Binds an episode list row. mapBindings fills 27 slots from the id table, with slot 0 holding the
 * ConstraintLayout root. The private constructor casts every slot, including the root, and passes
 * them to the superclass in that class's parameter order. This class keeps no root field of its
 * own; it clears the root tag through the inherited rootLayout field. There are no variables or
 * observable fields, so the binding cycle only switches the dirty flag between set and cleared and
 * never writes to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class EpisodeItemBinding extends BookListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Uses slots 1 to 26, one per id, so with the root at 0 the array needs 27 entries. Adding
        // a view means adding a slot here, raising the count in the public constructor and adding
        // a cast to the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.episode_number, 1);
        sViewsWithIds.put(R.id.image_wrapper, 2);
        sViewsWithIds.put(R.id.episode_image, 3);
        sViewsWithIds.put(R.id.lock_image, 4);
        sViewsWithIds.put(R.id.lock_image_bg, 5);
        sViewsWithIds.put(R.id.episode_title, 6);
        sViewsWithIds.put(R.id.custom_clock_icon, 7);
        sViewsWithIds.put(R.id.lock_image_end, 8);
        sViewsWithIds.put(R.id.queued_button_container, 9);
        sViewsWithIds.put(R.id.queued_button, 10);
        sViewsWithIds.put(R.id.cancelled_button_container, 11);
        sViewsWithIds.put(R.id.cancelled_button, 12);
        sViewsWithIds.put(R.id.completed_button_container, 13);
        sViewsWithIds.put(R.id.completed_button, 14);
        sViewsWithIds.put(R.id.runningProgressContainer, 15);
        sViewsWithIds.put(R.id.runningProgress, 16);
        sViewsWithIds.put(R.id.wrong_button, 17);
        sViewsWithIds.put(R.id.option_menu_story, 18);
        sViewsWithIds.put(R.id.episode_play_count, 19);
        sViewsWithIds.put(R.id.time_ago, 20);
        sViewsWithIds.put(R.id.custom_badge, 21);
        sViewsWithIds.put(R.id.custom_badge_text, 22);
        sViewsWithIds.put(R.id.lock_message_txt, 23);
        sViewsWithIds.put(R.id.coin_img, 24);
        sViewsWithIds.put(R.id.lock_message_text, 25);
        sViewsWithIds.put(R.id.unlocked_label, 26);
    }
    private long mDirtyFlags;

    public EpisodeItemBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // The count 27 is the highest slot, 26, plus one for the root, and must move with the
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private EpisodeItemBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root, @NonNull Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, bindings[12]
        // (cancelled_button) comes first as an ImageView, and bindings[0] is passed in as the
        // ConstraintLayout root.
        super(bindingComponent, root, 0,
                (ImageView) bindings[12]
                , (FrameLayout) bindings[11]
                , (ImageView) bindings[24]
                , (ImageView) bindings[14]
                , (FrameLayout) bindings[13]
                , (LinearLayout) bindings[21]
                , (TextView) bindings[22]
                , (ImageView) bindings[7]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[19]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (CardView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (TextView) bindings[25]
                , (TextView) bindings[23]
                , (LinearLayout) bindings[18]
                , (ImageView) bindings[10]
                , (FrameLayout) bindings[9]
                , (ProgressBar) bindings[16]
                , (FrameLayout) bindings[15]
                , (TextView) bindings[20]
                , (TextView) bindings[26]
                , (ImageView) bindings[17]
        );
        // -1 flags all bits until invalidateAll sets its own value at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Clears the root's inflation marker tag, reached here through the inherited rootLayout
        // field rather than a field of this class.
        this.rootLayout.setTag(null);
        // Registers this binding as the root view's tag so it can be looked up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags. No view values are set, because this binding holds no
            // variables.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero, so hasPendingBindings reports true until the scheduled pass clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the local field count of 0 given to the superclass.
        return false;
    }
}
