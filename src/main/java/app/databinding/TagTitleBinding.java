/*
 * Binds a tag layout whose LinearLayout root holds an image and a title text, and passes both to
 * TagViewBinding. Mapping fills three slots: the root at 0, img_cross at 1 and tag_title at 2. The
 * constructor then tags the root with this binding and requests a rebind, which only resets the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class TagTitleBinding extends TagViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static  {
    sViewsWithIds.put(R.ViewIds.img_cross, 1);
    sViewsWithIds.put(R.ViewIds.tag_title, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public TagTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TagTitleBinding(DataBindingComponent bindingComponent, View root,
      
      Object[] bindings) {
    // Slot order and argument order agree here: the ImageView from slot 1 comes first, then the
    // TextView from slot 2.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the mDirtyFlags initializer, which Java applies right after super returns, so the
    // -1 becomes 1 before the constructor ends.
    invalidateAll();
  }

  /**
   * The flags start at -1, so the binding is dirty from construction until executeBindings() runs.
   */
  private long mDirtyFlags = -1L;
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
