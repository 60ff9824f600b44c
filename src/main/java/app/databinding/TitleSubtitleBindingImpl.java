/*
 * Binds an inflated rewarded_status_popup tree to the six typed fields of its superclass. The id
 * table assigns the popup's two buttons, its container, its image and its two texts to slots 1 to
 * 6 of a seven-slot array, with the root in slot 0. The private constructor casts each slot to its
 * widget type in that same order. Binding state is a single dirty flag: invalidateAll sets it and
 * asks for a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

/**
 * Binding for the rewarded_status_popup layout: the views below it are found by their ids.
 */
public class TitleSubtitleBindingImpl extends RewardedStatusPopupBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.primary_button, 1);
    sViewsWithIds.put(R.id.secondary_button, 2);
    sViewsWithIds.put(R.id.popup_container, 3);
    sViewsWithIds.put(R.id.popup_image, 4);
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.message_text, 6);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 7 must exceed the largest slot in sViewsWithIds, which is 6; a smaller array would
    // make mapBindings index past its end.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the superclass constructor: slot 1 is primary_button and slot 2 is
    // secondary_button, both cast to Button.
    super(bindingComponent, root, 0
      , (Button) bindings[1]
      , (Button) bindings[2]
      , (ConstraintLayout) bindings[3]
      , (ImageView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[6]
      );
    this.mboundView0 = (ViewGroup) bindings[0];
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
