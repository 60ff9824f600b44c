/*
 * Concrete binding over a row whose root is a ConstraintLayout with four child views found by id.
 * Construction runs mapBindings into a five-slot array, passes slots 1 to 4 to ShowAuthorBinding,
 * keeps slot 0 as rootLayout, tags the root and calls invalidateAll. dirtyFlags is the only state:
 * invalidateAll sets it and executeBindings clears it, both under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public class RadioRowContentBinding extends ShowAuthorBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public RadioRowContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slot 0 for the root plus the four ids in viewIdMap, so adding an id
        // needs a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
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

    private RadioRowContentBinding(DataBindingComponent bindingComponent, View root, Object[] viewIds) {
        // Slots are reordered for the superclass; e.g. viewIdMap sends R.id.separator to slot 4,
        // which goes in as the second view argument.
        super(bindingComponent, root, 0,
                (LinearLayout) viewIds[1],
                (View) viewIds[4],
                (CircularImageView) viewIds[2],
                (TextView) viewIds[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) viewIds[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.radio_image_container, 1);
        viewIdMap.put(R.id.user_image_small, 2);
        viewIdMap.put(R.id.user_title, 3);
        viewIdMap.put(R.id.separator, 4);
    }

    /**
     * Returns false for every id, so no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
