/*
 * Maps four views by id plus the root and passes all of them to the superclass. The root goes in
 * as a ConstraintLayout, so this binding reaches it through rootLayout instead of a private field.
 * No variables are bound, so rebinds only clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.kusu.loadingbutton.LoadingButton;
import com.prinelix.novel.R;

/**
 * Binding for the item_invite_friend layout: the root is rootLayout; the views below it are found
 * by their ids.
 */
public class InviteBinding extends InviteFriendBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow the order the constructor casts them: the ImageView, the LoadingButton,
    // the heading TextView and the subheading TextView.
    sViewsWithIds.put(R.id.invite_art, 1);
    sViewsWithIds.put(R.id.invite_cta_btn, 2);
    sViewsWithIds.put(R.id.invite_heading, 3);
    sViewsWithIds.put(R.id.invite_sub_heading, 4);
  }

  private long mDirtyFlags = -1;

  public InviteBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private InviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass parameters, not the slots, which is why slot 0 appears
    // fourth.
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (LoadingButton) bindings[2]
      , (TextView) bindings[3]
      , (ConstraintLayout) bindings[0]
      , (TextView) bindings[4]
      );
    this.rootLayout.setTag(null);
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
