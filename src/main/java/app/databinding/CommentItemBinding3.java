/*
 * Binds a comment row whose only mapped child is a SingleCommentView inside a ConstraintLayout
 * root, with no variables. mapBindings fills two slots; the comment view goes to
 * CommentViewBinding and the root stays here. The overrides only manage a pending flag, which
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class CommentItemBinding3 extends CommentViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The binding root at slot 0. This is a different view from the child whose id is R.id.root.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    /**
     * The constructor's invalidateAll sets this to 1, so hasPendingBindings reports true until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1;

    // view id -> slot in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view whose id is root is slot 1, the SingleCommentView, not the layout's root.
        sViewsWithIds.put(R.id.root, 1);
    }

    public CommentItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    private CommentItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The layout must hold a SingleCommentView under R.id.root, or this cast throws when the
        // binding is created.
        super(bindingComponent, root, 0
                , (com.prinelix.novel.app.comments.customView.SingleCommentView) bindings[1]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so the library is told nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
