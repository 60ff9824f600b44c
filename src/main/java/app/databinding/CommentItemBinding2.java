/*
 * Maps the comment row's views into the fields of UserCommentBinding and keeps only the state that
 * data binding needs to know whether a rebind is pending. The public constructor has mapBindings
 * walk the inflated tree once and fill a 29-slot array: index 0 is the root and 1 to 28 come from
 * the id table. The private constructor casts each slot and hands it to the superclass. The layout
 * binds no variables or observables, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;
import com.prinelix.novel.app.shared.textreadmore.TextViewReadMore;

/**
 * Binding for the layout_user_comment_v2 layout: the root is rootLayout; the views below it are
 * found by their ids.
 */
public class CommentItemBinding2 extends UserCommentBinding {
  /**
   * Null because there are no included layouts for mapBindings to bind.
   */
  private static final IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. The slots run 1 to 28, so the size passed
   * to mapBindings is 29, with the extra slot 0 for the root. A new id needs a fresh slot number,
   * a larger size and a matching cast in the constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.comment_date, 1);
    sViewsWithIds.put(R.id.avatar_large, 2);
    sViewsWithIds.put(R.id.info_text, 3);
    sViewsWithIds.put(R.id.bottom_spacer, 4);
    sViewsWithIds.put(R.id.separator_bottom, 5);
    sViewsWithIds.put(R.id.content_barrier, 6);
    sViewsWithIds.put(R.id.comment_text, 7);
    sViewsWithIds.put(R.id.label_text, 8);
    sViewsWithIds.put(R.id.card_container, 9);
    sViewsWithIds.put(R.id.badge_image, 10);
    sViewsWithIds.put(R.id.icon_image, 11);
    sViewsWithIds.put(R.id.actions_layout, 12);
    sViewsWithIds.put(R.id.like_count, 13);
    sViewsWithIds.put(R.id.reply_count, 14);
    sViewsWithIds.put(R.id.scroll_container, 15);
    sViewsWithIds.put(R.id.content_group, 16);
    sViewsWithIds.put(R.id.share_icon, 17);
    sViewsWithIds.put(R.id.reply_text, 18);
    sViewsWithIds.put(R.id.thumbnail, 19);
    sViewsWithIds.put(R.id.separator_top, 20);
    sViewsWithIds.put(R.id.footer_layout, 21);
    sViewsWithIds.put(R.id.body_layout, 22);
    sViewsWithIds.put(R.id.profile_frame, 23);
    sViewsWithIds.put(R.id.profile_image, 24);
    sViewsWithIds.put(R.id.extra_layout, 25);
    sViewsWithIds.put(R.id.title_text, 26);
    sViewsWithIds.put(R.id.user_avatar, 27);
    sViewsWithIds.put(R.id.user_name, 28);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings.
   * After that it only ever holds 1 or 0.
   */
  private long mDirtyFlags = -1;

  public CommentItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private CommentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order does not follow the superclass parameter order: the root in slot 0 is passed
    // twentieth, as rootLayout. Reordering either list must keep each cast matched to its
    // parameter, or construction fails with a ClassCastException.
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (ShapeableImageView) bindings[2]
      , (TextView) bindings[3]
      , (View) bindings[4]
      , (View) bindings[5]
      , (Barrier) bindings[6]
      , (TextViewReadMore) bindings[7]
      , (TextView) bindings[8]
      , (CardView) bindings[9]
      , (ShapeableImageView) bindings[10]
      , (ShapeableImageView) bindings[11]
      , (LinearLayoutCompat) bindings[12]
      , (TextView) bindings[13]
      , (TextView) bindings[14]
      , (NestedScrollView) bindings[15]
      , (Group) bindings[16]
      , (ShapeableImageView) bindings[17]
      , (TextView) bindings[18]
      , (ShapeableImageView) bindings[19]
      , (ConstraintLayout) bindings[0]
      , (View) bindings[20]
      , (LinearLayoutCompat) bindings[21]
      , (LinearLayout) bindings[22]
      , (CircularImageView) bindings[23]
      , (CircularImageView) bindings[24]
      , (LinearLayout) bindings[25]
      , (TextView) bindings[26]
      , (ShapeableImageView) bindings[27]
      , (TextView) bindings[28]
      );
    // Clears the tag that mapBindings read while matching the layout. setRootTag then ties this
    // binding to the root so it can be looked up from the view, and invalidateAll queues the first
    // bind.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locks on this because executeBindings and hasPendingBindings read and write the same flag
    // under the same lock.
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
    // The layout declares no variables, so every variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so a change is never acted
    // on.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole bind, since there are no expressions to write to the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
