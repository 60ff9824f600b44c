/*
 * Binds a bottom-sheet offer layout with a ConstraintLayout root. mapBindings gathers the root and
 * eleven tagged children into a twelve-slot array; the children go to the superclass constructor
 * and the root is kept here. After construction one dirty bit is set and a rebind is requested.
 * executeBindings only resets that bit, because the binding has no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class OfferDialogBinding extends CommonBottomSliderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eleven IDs take slots 1 to 11 and the root takes slot 0, giving the 12 passed to
     * mapBindings. Adding a view means a new slot here and a larger count.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.ViewIds.iv_close, 1);
        viewIdMap.put(R.ViewIds.constraintLayout, 2);
        viewIdMap.put(R.ViewIds.iv_background, 3);
        viewIdMap.put(R.ViewIds.top_image, 4);
        viewIdMap.put(R.ViewIds.tv_text, 5);
        viewIdMap.put(R.ViewIds.tv_description_text, 6);
        viewIdMap.put(R.ViewIds.tv_center_text, 7);
        viewIdMap.put(R.ViewIds.iv_coin, 8);
        viewIdMap.put(R.ViewIds.tv_bottom_text, 9);
        viewIdMap.put(R.ViewIds.tv_offer_text, 10);
        viewIdMap.put(R.ViewIds.btn_primary, 11);
    }
    // views
    private final ConstraintLayout rootLayout;

    public OfferDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }
    private OfferDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass's parameter order, not slot order: the button in slot 11 is
        // first, the inner ConstraintLayout from slot 2 is second, and the text in slot 5 is last.
        super(bindingComponent, root
            , 0
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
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
        // Schedules executeBindings rather than running it now, so repeated calls before the next
        // frame collapse into one pass.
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
        synchronized(this) {
            // Clears the flag without writing to any view, which is what makes hasPendingBindings
            // return false afterwards.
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
        return false;
    }
}
