/*
 * Finds fifteen slots of a layout, including one included layout bound as
 * ReplyCommentInputBinding, and passes them to ReadAllCommentsBinding. It also owns a child
 * binding, emptyState. invalidateAll, hasPendingBindings and executeBindings each forward to that
 * child, so it is dirtied, checked and rebound together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class ShowDetailBinding2 extends ReadAllCommentsBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The include table has the same 15 slots as mapBindings. setIncludes says that inside the
    // view at slot 0, an include of comment_layout_new is bound into slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(
      0, new String[] {"comment_layout_new"},
      new int[] {1},
      new int[] {R.layout.comment_layout_new});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout2, 2);
    sViewsWithIds.put(R.id.back_button, 3);
    sViewsWithIds.put(R.id.comment_count, 4);
    sViewsWithIds.put(R.id.next_chapter_navigation_cta, 5);
    sViewsWithIds.put(R.id.next_chapter_navigation_tv, 6);
    sViewsWithIds.put(R.id.next_chapter_navigation_iv, 7);
    sViewsWithIds.put(R.id.comments_swpr, 8);
    sViewsWithIds.put(R.id.show_detail_rv, 9);
    sViewsWithIds.put(R.id.no_comments_view, 10);
    sViewsWithIds.put(R.id.comment_box_scrim, 11);
    sViewsWithIds.put(R.id.progress_layout, 12);
    sViewsWithIds.put(R.id.progress_container, 13);
    sViewsWithIds.put(R.id.generic_main_progressbar, 14);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ShowDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ShowDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount is 1 here, and slot 1 holds a binding object rather than a view, since
    // mapBindings puts the included layout's binding in that slot.
    super(bindingComponent, root, 1, (android.widget.ImageView) bindings[3], (android.view.View) bindings[11],
        (android.widget.TextView) bindings[4],
        (app.databinding.ReplyCommentInputBinding) bindings[1],
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8],
        (android.widget.FrameLayout) bindings[2], (android.widget.ProgressBar) bindings[14],
        (android.widget.LinearLayout) bindings[5], (android.widget.ImageView) bindings[7],
        (android.widget.TextView) bindings[6], (android.widget.LinearLayout) bindings[10],
        (android.widget.FrameLayout) bindings[13], (android.widget.FrameLayout) bindings[12],
        (androidx.recyclerview.widget.RecyclerView) bindings[9]
        );
    // emptyState belongs to the superclass, so this call can only follow the super call. It
    // registers the child as contained in this binding before invalidateAll reaches it.
    setContainedBinding(this.emptyState);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x2 rather than 0x1. Nothing here tests single bits, only whether the flags are
        // nonzero.
        mDirtyFlags = 0x2L;
    }
    emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, even when this binding's own flags are
    // zero.
    if (emptyState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings in the same pass, after this binding's flags are cleared.
    executeBindingsOn(emptyState);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
