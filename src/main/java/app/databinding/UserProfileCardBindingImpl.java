/*
 * Binds an inflated recommended_follower_item_row tree to the five typed fields of its superclass.
 * The id table places the follow button at slot 1, the name and follower-count texts at 2 and 3,
 * the circular user image at 4 and the book-count text at 5. Slot 0 of the six-slot array is the
 * root. No data is bound, so setVariable refuses every id and executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

/**
 * Binding for the recommended_follower_item_row layout: the views below it are found by their ids.
 */
public class UserProfileCardBindingImpl extends RecommendedFollowerRowBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.follow_btn, 1);
    sViewsWithIds.put(R.id.user_name, 2);
    sViewsWithIds.put(R.id.number_of_followers, 3);
    sViewsWithIds.put(R.id.user_image, 4);
    sViewsWithIds.put(R.id.number_of_books, 5);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public UserProfileCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private UserProfileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the widget type the superclass expects; a view of another type in the
    // layout makes the cast throw.
    super(bindingComponent, root, 0
      , (Button) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (CircularImageView) bindings[4]
      , (TextView) bindings[5]
      );
    this.mboundView0 = (ViewGroup) bindings[0];
    // Clears the root's plain tag once mapping is done; setRootTag then records the binding on the
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
