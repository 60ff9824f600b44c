/*
 * Binds a list-item layout rooted in a LinearLayout. The public constructor has mapBindings
 * collect the inflated views into a five-slot array. The private one passes four child views to
 * the superclass, keeps the root and marks everything dirty. The binding has no layout variables
 * or observed fields, so a rebind does nothing but clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prinelix.novel.R;

public class BookItemBinding extends GenericInfoBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view ID to its array slot. Slot 0 is kept for the root, so four IDs give the
     * size of 5 passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.ViewIds.label_image, 1);
        viewIdMap.put(R.ViewIds.book_title, 2);
        viewIdMap.put(R.ViewIds.book_rating, 3);
        viewIdMap.put(R.ViewIds.play_count, 4);
    }
    // views
    private final LinearLayout rootLayout;

    public BookItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private BookItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order, so
        // slot 3 comes first and slot 1 third.
        super(bindingComponent, root
            , 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, before setRootTag links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts at -1, but its initializer runs before this call during
                // construction, so one pending bit is left for the first rebind.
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
        return false;
    }
}
