/*
 * Concrete binding for a comment row. It maps the inflated view tree into an array and passes 27
 * of those views to the RepliesRowBinding constructor. sViewsWithIds gives each view id a slot
 * from 1 to 27, slot 0 holds the root ConstraintLayout, and mapBindings is sized 28 to hold them
 * all. The binding declares no variables and observes no fields, so its dirty flag only records
 * whether a rebind is pending. invalidateAll sets the flag and schedules a pass, executeBindings
 * clears it without touching any view, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public class CommentItemBinding extends RepliesRowBinding {
  /**
   * No included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array. For example, R.id.user_name goes to slot 4,
   * and the private constructor casts bindings[4] to TextView for the matching parameter.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * The root ConstraintLayout from slot 0, kept so that its tag can be cleared.
   */
  private final ConstraintLayout rootLayout2;

  private long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.sep, 1);
    sViewsWithIds.put(R.id.user_image, 2);
    sViewsWithIds.put(R.id.pin_view, 3);
    sViewsWithIds.put(R.id.user_name, 4);
    sViewsWithIds.put(R.id.user_badge, 5);
    sViewsWithIds.put(R.id.verified_user, 6);
    sViewsWithIds.put(R.id.dot, 7);
    sViewsWithIds.put(R.id.followers_plays, 8);
    sViewsWithIds.put(R.id.follow_unfollow_btn, 9);
    sViewsWithIds.put(R.id.review_rating_bar, 10);
    sViewsWithIds.put(R.id.creation_time, 11);
    sViewsWithIds.put(R.id.comment_parent, 12);
    sViewsWithIds.put(R.id.comment_container, 13);
    sViewsWithIds.put(R.id.reply, 14);
    sViewsWithIds.put(R.id.image_container, 15);
    sViewsWithIds.put(R.id.image_gif_view, 16);
    sViewsWithIds.put(R.id.audio_container, 17);
    sViewsWithIds.put(R.id.user_image_audio, 18);
    sViewsWithIds.put(R.id.play_audio_response, 19);
    sViewsWithIds.put(R.id.popup_menu, 20);
    sViewsWithIds.put(R.id.super_like_view, 21);
    sViewsWithIds.put(R.id.like_stuff_container, 22);
    sViewsWithIds.put(R.id.comment_liked, 23);
    sViewsWithIds.put(R.id.comment_disliked, 24);
    sViewsWithIds.put(R.id.comment_like_anim, 25);
    sViewsWithIds.put(R.id.num_of_likes, 26);
    sViewsWithIds.put(R.id.reply_action, 27);
  }

  /**
   * mapBindings walks root, fills a 28-slot array using sViewsWithIds, and passes the array to the
   * private constructor to unpack.
   */
  public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  /**
   * The casts must follow the parent constructor's parameter order. If a view in the layout has a
   * different type from the one a cast expects, the constructor throws ClassCastException; for
   * example, slot 10 must hold an AppCompatRatingBar. A local field count of 0 means no observable
   * fields are tracked.
   */
  private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[17], (ConstraintLayout) bindings[13], (ImageView) bindings[24], (LottieAnimationView) bindings[25], (ImageView) bindings[23], (ScrollView) bindings[12], (TextView) bindings[11], (TextView) bindings[7], (Button) bindings[9], (TextView) bindings[8], (CardView) bindings[15], (ImageView) bindings[16], (FrameLayout) bindings[22], (TextView) bindings[26], (TextView) bindings[3], (ImageView) bindings[19], (ImageView) bindings[20], (TextView) bindings[14], (TextView) bindings[27], (AppCompatRatingBar) bindings[10], (View) bindings[1], (LottieAnimationView) bindings[21], (CircularImageView) bindings[5], (CircularImageView) bindings[2], (CircularImageView) bindings[18], (TextView) bindings[4], (ImageView) bindings[6]);
  // Starts fully dirty; invalidateAll() then lowers this to the single rebind flag.
  this.mDirtyFlags = -1;
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping has finished with it.
    this.rootLayout2.setTag(null);
    // Stores this binding in the root's tag so that DataBindingUtil.getBinding(root) can find it
    // later.
    setRootTag(root);
    // Runs last, after every field has been assigned, because it schedules a rebind pass that may
    // read this object.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With nothing to bind, a pass only marks the binding clean.
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    // Setting the flag before calling requestRebind() ensures the scheduled pass sees pending work.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, which tells callers that this layout declares no such variable.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever handled here.
    return false;
  }
}
