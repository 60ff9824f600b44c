/*
 * Binds a ConstraintLayout holding three TextViews and a FrameLayout to AgeVerifyPopupBinding,
 * mapping 5 slots. The root is held here and the rest are passed to the superclass. A binding pass
 * only clears the dirty flag, as nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class LoginBinding5 extends AgeVerifyPopupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets all bits; invalidateAll in the constructor stores 1.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView6, 1);
        sViewsWithIds.put( R.id.textView7, 2);
        sViewsWithIds.put(R.id.login_with_phone, 3);
        sViewsWithIds.put(R.id.login_text, 4);
    }

    public LoginBinding5(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 5 is the root in slot 0 plus ids 1 to 4.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private LoginBinding5(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passed in the superclass's order: slot 4, then the FrameLayout in slot 3, then slots 1
        // and 2. Three of them are TextViews, so only the FrameLayout cast would fail on a
        // misordered change.
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's existing tag.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Queues the first pass; hasPendingBindings returns true until it runs.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
