/*
 * Concrete binding that maps an image, a heading, a sub heading and a Button by id and hands them,
 * together with the root LinearLayout, to TitleActionRowBinding. It has no variables to bind, so
 * its state is one dirty flag. invalidateAll sets the flag before scheduling a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class PlayStorePromptBinding extends TitleActionRowBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Id-to-slot table for mapBindings; the root LinearLayout takes slot 0 and is not listed here.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        viewsWithIds.put(R.id.show_image, 1);
        viewsWithIds.put(R.id.heading, 2);
        viewsWithIds.put(R.id.sub_heading, 3);
        viewsWithIds.put(R.id.play_store_cta, 4);
    }
    
    /**
     * -1 sets every bit, so the binding counts as pending until its first executeBindings.
     */
    private long dirtyFlags = -1L;
    
    public PlayStorePromptBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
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
    
    
    private PlayStorePromptBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow TitleActionRowBinding's parameter order, so slot 2 comes first and the
        // root from slot 0 comes second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // rowLayout is a superclass field. Its tag is cleared before setRootTag tags root with
        // this binding.
        this.rowLayout.setTag(null);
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
