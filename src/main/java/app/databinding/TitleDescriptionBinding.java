/*
 * Binds a list item with a title text and a description text inside a ConstraintLayout root.
 * mapBindings yields three slots; the two texts go to the superclass and the root at slot 0 is
 * kept here. Construction clears the root tag, registers the binding and requests a first rebind,
 * which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class TitleDescriptionBinding extends ReportContentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // tv_title takes slot 1 and tv_description takes slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_description, 2);
    }
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootView;

    public TitleDescriptionBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleDescriptionBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root, @NonNull Object[] bindings) {
        // Slot 2 (tv_description) is passed before slot 1 (tv_title). Swapping them would hand the
        // superclass the wrong text view in each position.
        super(bindingComponent, root, 0,
                (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mRootView = (ConstraintLayout) bindings[0];
        // Removes the inflation marker tag from the root.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // Stays pending until the scheduled executeBindings sets it back to 0.
            this.mDirtyFlags = 1L;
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
