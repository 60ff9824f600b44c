/*
 * Binds an FAQ sheet layout of five slots: the root ConstraintLayout plus an icon, a title, a list
 * and a continue button, found through the id table. The private constructor casts them and passes
 * them to the superclass. The root tag is cleared through the inherited rootLayout field before
 * the binding registers itself on the root. The remaining methods run only the standard
 * pending-flag cycle and handle no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public class FaqBinding extends SheetFaqBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Uses slots 1 to 4; the root takes slot 0, which gives the count of 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_faq_icon, 1);
        sViewsWithIds.put(R.id.tv_faq_title, 2);
        sViewsWithIds.put(R.id.faq_recycler_view, 3);
        sViewsWithIds.put(R.id.faq_btn_continue, 4);
    }
    private long mDirtyFlags;

    public FaqBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FaqBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root, @NonNull Object[] bindings) {
        // The order is the superclass's, not slot order: the button at slot 4 comes first, then
        // the list at 3, the root at 0, the icon at 1 and the title at 2.
        super(bindingComponent, root, 0,
                (Button) bindings[4]
                , (RecyclerView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // Removes the inflation marker tag from the root before this binding is stored there.
        rootLayout.setTag(null);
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
            // Nonzero, so the scheduled pass runs executeBindings, which sets it back to 0.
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
