/*
 * Binds a row layout to UserEpisodeRowBinding: an image card, a progress area with a button, value
 * and retry text, a progress bar, a title, a name, a menu and several text fields. The public
 * constructor maps 15 slots. The private one casts them in the superclass's parameter order, keeps
 * the root ConstraintLayout itself, stores the binding on the root and schedules a first pass.
 * Passes only clear the dirty flag, as no variables or observables are declared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class EpisodeCardBinding2 extends UserEpisodeRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_wrapper, 1);
        sViewsWithIds.put(R.id.episode_image, 2);
        sViewsWithIds.put(R.id.progress_parent, 3);
        sViewsWithIds.put(R.id.prog_button, 4);
        sViewsWithIds.put(R.id.progress_val, 5);
        sViewsWithIds.put(R.id.retry, 6);
        sViewsWithIds.put(R.id.user_episode_progress, 7);
        sViewsWithIds.put(R.id.episode_title, 8);
        sViewsWithIds.put(R.id.user_show_name, 9);
        sViewsWithIds.put(R.id.option_menu_story, 10);
        sViewsWithIds.put(R.id.scheduled_for_tv, 11);
        sViewsWithIds.put(R.id.episode_play_count, 12);
        sViewsWithIds.put(R.id.episode_duration, 13);
        sViewsWithIds.put(R.id.time_ago, 14);
    }

    public EpisodeCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 15 is the root in slot 0 plus ids 1 to 14.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private EpisodeCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order follows the superclass parameters, not slot numbers; slot 13 comes first. Slots 4
        // and 7 are both ProgressBar casts, so swapping them would still compile but hand the
        // superclass the wrong bar.
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's existing tag before this binding stores itself there.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings runs.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing to set; false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
