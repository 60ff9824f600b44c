/*
 * Finds 27 slots of a layout and passes 26 child views to ReviewInUserProfileRowBinding, keeping
 * the root ConstraintLayout for itself. Construction runs mapBindings over the view tree and casts
 * each slot in the superclass parameter order. It then marks everything dirty and schedules a
 * rebind. No variables or observed fields exist: setVariable and onFieldChange always return
 * false, and executeBindings only clears the flags, so this binding holds view references and
 * writes no values into them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class PostUpdateBinding extends ReviewInUserProfileRowBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id gets a fixed slot from 1 to 26. Slot 0 is the root, which is why mapBindings below
    // is asked for 27 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.update_user_image, 1);
    sViewsWithIds.put(R.id.update_user_name, 2);
    sViewsWithIds.put(R.id.update_heading, 3);
    sViewsWithIds.put(R.id.followers_plays, 4);
    sViewsWithIds.put(R.id.dot1, 5);
    sViewsWithIds.put(R.id.post_create_time, 6);
    sViewsWithIds.put(R.id.book_rated_rating, 7);
    sViewsWithIds.put(R.id.book_rated_rating_text, 8);
    sViewsWithIds.put(R.id.rated_show_image_container, 9);
    sViewsWithIds.put(R.id.rated_show_image, 10);
    sViewsWithIds.put(R.id.dot, 11);
    sViewsWithIds.put(R.id.rated_show_creator_name, 12);
    sViewsWithIds.put(R.id.number_of_plays, 13);
    sViewsWithIds.put(R.id.rated_show_title, 14);
    sViewsWithIds.put(R.id.subscribed_image, 15);
    sViewsWithIds.put(R.id.post_actions_container, 16);
    sViewsWithIds.put(R.id.like_stuff_container, 17);
    sViewsWithIds.put(R.id.comment_liked, 18);
    sViewsWithIds.put(R.id.frameLayout3, 19);
    sViewsWithIds.put(R.id.comment_disliked, 20);
    sViewsWithIds.put(R.id.comment_like_anim, 21);
    sViewsWithIds.put(R.id.num_of_likes, 22);
    sViewsWithIds.put(R.id.comment_container, 23);
    sViewsWithIds.put(R.id.comment_count, 24);
    sViewsWithIds.put(R.id.share_container, 25);
    sViewsWithIds.put(R.id.share_count, 26);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public PostUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private PostUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order here is the superclass parameter order. It opens with slot 7 (book_rated_rating,
    // an AppCompatRatingBar) and slot 8, and ends with slot 1, the CircularImageView, and slot 2.
    // Reordering any cast either puts a view in the wrong field or fails with ClassCastException.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatRatingBar) bindings[7],
        (android.widget.TextView) bindings[8], (android.widget.FrameLayout) bindings[23],
        (android.widget.TextView) bindings[24], (android.widget.ImageView) bindings[20],
        (com.airbnb.lottie.LottieAnimationView) bindings[21],
        (android.widget.ImageView) bindings[18], (android.widget.LinearLayout) bindings[11],
        (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4],
        (android.widget.FrameLayout) bindings[19], (android.widget.FrameLayout) bindings[17],
        (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[13],
        (android.widget.LinearLayout) bindings[16], (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[12], (android.widget.ImageView) bindings[10],
        (androidx.cardview.widget.CardView) bindings[9], (android.widget.TextView) bindings[14],
        (android.widget.FrameLayout) bindings[25], (android.widget.TextView) bindings[26],
        (android.widget.ImageView) bindings[15], (android.widget.TextView) bindings[3],
        (com.mikhaellopez.circularimageview.CircularImageView) bindings[1],
        (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain view tag before setRootTag ties this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while any dirty bit is set. The lock matches the one that invalidateAll
    // and executeBindings take, so this read never sees a torn 64-bit value.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
