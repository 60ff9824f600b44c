/*
 * Binds a grid row layout to LibraryGridRowBinding: image containers, an image, tag and menu
 * images, a progress bar and several text views. It maps 14 slots and casts each to its view type
 * in the superclass's parameter order. The constructor stores the binding on the root and
 * schedules one pass. Passes only clear the dirty flag because no variables or observables are
 * declared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

/**
 * Grid row binding; the root ConstraintLayout is the superclass field rowRoot.
 */
public class ShowItemBinding4 extends LibraryGridRowBinding {

    /**
     * Null: the layout has no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map; blank lines group the ids, but the slot numbers run 1 to 13 without gaps.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll stores 1.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscribed_show_image_container, 1);
        sViewsWithIds.put(R.id.show_image_container, 2);
        sViewsWithIds.put(R.id.subscribed_show_image, 3);
        sViewsWithIds.put(R.id.vip_tag, 4);
        sViewsWithIds.put(R.id.title_wrapper, 5);
        sViewsWithIds.put(R.id.image_downloaded, 6);
        sViewsWithIds.put(R.id.download_progress_bar, 7);

        sViewsWithIds.put(R.id.show_title, 8);
        sViewsWithIds.put(R.id.author_name, 9);

        sViewsWithIds.put(R.id.textview_daily_episode_unlock_label, 10);
        sViewsWithIds.put(R.id.downloaded_episode_count, 11);
        sViewsWithIds.put(R.id.new_episode_label, 12);
        sViewsWithIds.put(R.id.popup_menu_inner, 13);
    }

    public ShowItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 14 is the root in slot 0 plus id slots 1 to 13.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ShowItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order is not argument order; for example slot 9 comes first and slot 0 seventh.
        // Several ImageView and TextView slots share a type, so a swapped pair compiles and runs
        // but fills the wrong superclass fields.
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[4]
        );
        // rowRoot holds slot 0, so this clears the root's tag.
        this.rowRoot.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(view);
        // Marks the binding dirty and queues the first pass.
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing to set; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
