/*
 * Binds a billboard-style item layout. mapBindings fills 25 view slots using the id-to-slot table
 * built in the static block, and the private constructor casts each slot and passes it to the
 * superclass. After construction the root tag is cleared, this binding is stored on the root, and
 * invalidateAll marks a pending rebind. The five setters only store the title, flag, book,
 * campaign and premier values in inherited fields. executeBindings just clears the dirty flags, so
 * no value reaches a view from this class, and setVariable and onFieldChange report nothing
 * handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.prinelix.novel.R;
import com.prinelix.novel.model.BookModel;
import com.prinelix.novel.model.CampaignModel;
import com.prinelix.novel.model.PremierModel;

public class BillboardBinding extends PremierViewItemBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the highest slot, 24, needs an array of 25 entries, which is the count passed in the
        // public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billboard_video_view, 1);
        sViewsWithIds.put(R.id.billboard_imageview, 2);
        sViewsWithIds.put(R.id.top_grad, 3);
        sViewsWithIds.put(R.id.bot_grad, 4);
        sViewsWithIds.put(R.id.bottom_grad_panel, 5);
        sViewsWithIds.put(R.id.main_heading, 6);
        sViewsWithIds.put(R.id.sub_heading_container, 7);
        sViewsWithIds.put(R.id.sub_heading, 8);
        sViewsWithIds.put(R.id.timer_text, 9);
        sViewsWithIds.put(R.id.single_action_container, 10);
        sViewsWithIds.put(R.id.single_action_text_name, 11);
        sViewsWithIds.put(R.id.single_action_container_small, 12);
        sViewsWithIds.put(R.id.single_action_container_img, 13);
        sViewsWithIds.put(R.id.single_action_small_text, 14);
        sViewsWithIds.put(R.id.feedback_action_container_undo, 15);
        sViewsWithIds.put(R.id.undo_opn, 16);
        sViewsWithIds.put(R.id.feedback_action_container, 17);
        sViewsWithIds.put(R.id.disliked_opn, 18);
        sViewsWithIds.put(R.id.liked_opn, 19);
        sViewsWithIds.put(R.id.default_action_container, 20);
        sViewsWithIds.put(R.id.play_now_ref, 21);
        sViewsWithIds.put(R.id.subscribed_image, 22);
        sViewsWithIds.put(R.id.play_now_ref_original, 23);
        sViewsWithIds.put(R.id.play_now_ref_original_text, 24);
    }
    /**
     * Bit set of pending changes, read and written only under this binding's monitor. A nonzero
     * value means executeBindings still has to run.
     */
    private long mDirtyFlags;
    /**
     * Root view taken from slot 0. The superclass is not given it, so this class keeps it.
     */
    @NonNull
    private final ConstraintLayout mRootView;

    public BillboardBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // Walks the root's view tree once through mapBindings and hands the resulting array to the
        // private constructor, which does the casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private BillboardBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root, @NonNull Object[] bindings) {
        // Each cast uses the slot from the static table. For example, main_heading was put at 6,
        // so bindings[6] is passed as a TextView. If the layout has a different widget type at
        // that id, the cast throws ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2]
                , (PlayerView) bindings[1]
                , (View) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[20]
                , (FrameLayout) bindings[18]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[15]
                , (FrameLayout) bindings[19]
                , (TextView) bindings[6]
                , (FrameLayout) bindings[21]
                , (FrameLayout) bindings[23]
                , (TextView) bindings[24]
                , (LinearLayout) bindings[10]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[14]
                , (Button) bindings[11]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[22]
                , (TextView) bindings[9]
                , (View) bindings[3]
                , (TextView) bindings[16]
        );
        // -1 flags every bit until invalidateAll, at the end of the constructor, replaces it.
        this.mDirtyFlags = -1L;
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the marker tag that data binding puts on the root during inflation.
        this.mRootView.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Like the other four setters, this only stores the value in the inherited field. No dirty
        // bit changes and no rebind is requested, so the views keep their current state.
        this.mTitle = Title;
    }

    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.mFlag = Flag;
    }

    @Override
    public void setBook(@Nullable BookModel Book) {
        this.mBook = Book;
    }

    @Override
    public void setCampaign(@Nullable CampaignModel Campaign) {
        this.mCampaign = Campaign;
    }

    @Override
    public void setPremier(@Nullable PremierModel Premier) {
        this.mPremier = Premier;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock, so a concurrent invalidateAll is either cleared here or
        // lands afterwards. No view is written.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind. This class stores 32, and
            // hasPendingBindings only tests for nonzero.
            this.mDirtyFlags = 32L;
        }
        // Called outside the lock; asks the framework to schedule executeBindings rather than
        // running it inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so setting a variable through this generic path has
        // no effect; only the typed setters store values.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass was given a local field count of
        // 0, so no change is ever reported.
        return false;
    }
}
