/*
 * Concrete binding for an empty-state layout: it maps four child views by id plus the root
 * LinearLayout, and passes the children to PlaceholderImageBinding. It declares no variables, so
 * its rebind cycle is a single dirty flag. invalidateAll sets the flag and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class EmptyStateBinding extends PlaceholderImageBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0, the root, is not
     * listed and is filled from the root view itself.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        viewsWithIds.put(R.id.empty_image, 1);
        viewsWithIds.put(R.id.empty_text, 2);
        viewsWithIds.put(R.id.sub_text, 3);
        viewsWithIds.put(R.id.reply_cta, 4);
    }
    
    @NonNull
    private final LinearLayout rootLayout;
    
    /**
     * Starts with every bit set, so the binding counts as pending until its first executeBindings.
     */
    private long dirtyFlags = -1L;
    
    public EmptyStateBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots: index 0 for the root plus the four ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includes, viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }
    
    
    private EmptyStateBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 4 (the Button) is passed before
        // slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout. setRootTag then tags root with
        // this binding so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
