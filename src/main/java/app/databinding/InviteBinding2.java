/*
 * Binds a FrameLayout row holding three TextViews to TextTripleBinding, mapping 4 slots. The root
 * stays in this class and the three text views go to the superclass. Passes only clear the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.prinelix.novel.R;

public class InviteBinding2 extends TextTripleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    private final FrameLayout frameRoot;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.generated_avatar, 1);
        sViewsWithIds.put(R.id.invite_user_name, 2);
        sViewsWithIds.put(R.id.invite_btn, 3);
    }

    public InviteBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 4 is the root in slot 0 plus ids 1 to 3.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private InviteBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // All three arguments are TextView, so a swapped order would not be caught by the casts:
        // the superclass gets slot 1, then 3, then 2.
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the root's existing tag.
        this.frameRoot.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id; the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
