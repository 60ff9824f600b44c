/*
 * Binds a picker layout to CountryPickerSheetBinding: a toolbar row holding a back image, and a
 * list. It maps four slots and forwards them in the superclass's parameter order. Binding passes
 * only clear the dirty flag because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class CountryPickerBinding extends CountryPickerSheetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.rv_country, 3);
    }

    public CountryPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root in 0 plus ids 1 to 3.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CountryPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root ConstraintLayout from slot 0 is the second argument and is kept by the
        // superclass. This class has no root field of its own and uses the superclass's rootLayout
        // below.
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
        );
        // Clears the tag on the superclass's rootLayout before the binding is stored on the root.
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the binding pending; requestRebind then schedules executeBindings, which
            // puts the flag back to 0.
            dirtyFlags = 1L;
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
