/*
 * Binds a ConstraintLayout layout with header views, a scrolling body, a RecyclerView and a
 * ProgressBar. It also has one included layout that is kept as its own child binding, and it
 * accepts no variables. The parent tracks the child in several ways: setContainedBinding links
 * them, invalidateAll and executeBindings forward to it, and hasPendingBindings reports true if
 * either one is dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public class CommentListBinding extends CommentRepliesBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final android.util.SparseIntArray viewIndices = new android.util.SparseIntArray();
    static {
        // Declares that the root (slot 0) contains one include, layout_input_edit_comment_box,
        // whose binding object goes into slot 1 in place of a plain view.
        includes.setIncludes(0
            , new String[] {"layout_input_edit_comment_box"}
            , new int[] {1}
            , new int[] {R.layout.layout_input_edit_comment_box});
        viewIndices.put(R.id.headerLayoutCL, 2);
        viewIndices.put(R.id.backIconIV, 3);
        viewIndices.put(R.id.headerTitleTV, 4);
        viewIndices.put(R.id.closeIconIV, 5);
        viewIndices.put(R.id.separator, 6);
        viewIndices.put(R.id.bodyContainerScrollview, 7);
        viewIndices.put(R.id.bodyContainerCl, 8);
        viewIndices.put(R.id.parentCommentLayout, 9);
        viewIndices.put(R.id.recycler_view, 10);
        viewIndices.put(R.id.progress_bar, 11);
        viewIndices.put(R.id.separator2, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CommentListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIndices));
    }
    private CommentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count here is 1, not 0 as in the bindings without an include. Slot 1 is
        // cast to CommentInputBinding, so the included layout must produce that binding type or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (app.databinding.CommentInputBinding) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            );
        setContainedBinding(this.includeCommentInput);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after setContainedBinding; invalidateAll calls includeCommentInput, which must already be
        // set.
        invalidateAll();
    }
    /**
     * Set to -1 after super returns; invalidateAll later in the constructor replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
            }
        // Runs the child's pending bindings inside this pass, so the included layout updates
        // together with the parent.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeCommentInput);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this object's lock is released; a clean parent still reports pending work
        // while the child is dirty.
        if (includeCommentInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 instead of 0x1; either way, any nonzero value counts as pending.
                dirtyFlags = 0x2L;
            }
        // Marks the child dirty as well, so a full rebind reaches the included layout.
        includeCommentInput.invalidateAll();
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
