/*
 * Binds a show-selection card with a ConstraintLayout root. mapBindings collects the root and
 * eight children with IDs into nine slots; the children are handed to the superclass and the root
 * is kept. invalidateAll at the end of construction sets one dirty bit, and the later
 * executeBindings pass clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class ShowSelectBinding extends BookCardBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eight child IDs fill slots 1 to 8 and slot 0 holds the root, hence the count of 9 below.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.ViewIds.show_background_slate, 1);
        viewIdMap.put(R.ViewIds.show_image_wrapper, 2);
        viewIdMap.put(R.ViewIds.show_image, 3);
        viewIdMap.put(R.ViewIds.episode_count_mid, 4);
        viewIdMap.put(R.ViewIds.select_show_container, 5);
        viewIdMap.put(R.ViewIds.select_show_number_text, 6);
        viewIdMap.put(R.ViewIds.change_book_container, 7);
        viewIdMap.put(R.ViewIds.change_book_text, 8);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ShowSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    private ShowSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ordered by the superclass constructor's parameters: the change-book container from slot
        // 7 and its text from slot 8 come first, and the CardView wrapper from slot 2 comes last.
        super(bindingComponent, root
            , 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view gets a value here.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed above is 0, so no observed field exists and no change can
        // trigger a rebind.
        return false;
    }
}
