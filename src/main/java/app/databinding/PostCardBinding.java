/*
 * Binds a post card into UpdateCardOfficialQuoteShareBinding. The card has a poster header, a
 * quoted item with image, title and counts, and a row of like, comment and share actions. The
 * static block fills a 29-entry id-to-slot table, mapBindings walks the root into a 30-slot array,
 * and the private constructor reorders those slots into the superclass's 29 view parameters. Bind
 * state is a single dirty flag; with no variables or observables, executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public class PostCardBinding extends UpdateCardOfficialQuoteShareBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;

   static {
      // The table is built in a local and assigned to the static field before filling. Later puts
      // go through the static field, which refers to the same map.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Slots run from 1 to 29 with no gaps. Adding a view means giving it slot 30 and raising the
      // 30 passed to mapBindings to 31.
      ids.put(R.id.update_user_image, 1);
      sViewsWithIds.put(R.id.update_user_name, 2);
      sViewsWithIds.put(R.id.options, 3);
      sViewsWithIds.put(R.id.followers_plays, 4);
      sViewsWithIds.put(R.id.dot, 5);
      sViewsWithIds.put(R.id.post_create_time, 6);
      sViewsWithIds.put(R.id.subject_user_detail_container, 7);
      sViewsWithIds.put(R.id.subject_user_image, 8);
      sViewsWithIds.put(R.id.subject_user_name, 9);
      sViewsWithIds.put(R.id.quote_create_time, 10);
      sViewsWithIds.put(R.id.quote_image, 11);
      sViewsWithIds.put(R.id.quote_show_image_container, 12);
      sViewsWithIds.put(R.id.quote_show_image, 13);
      sViewsWithIds.put(R.id.quote_show_title, 14);
      sViewsWithIds.put(R.id.quote_show_creator, 15);
      sViewsWithIds.put(R.id.show_play_count, 16);
      sViewsWithIds.put(R.id.subscribed_image, 17);
      sViewsWithIds.put(R.id.sep1, 18);
      sViewsWithIds.put(R.id.post_actions_container, 19);
      sViewsWithIds.put(R.id.like_stuff_container, 20);
      sViewsWithIds.put(R.id.comment_liked, 21);
      sViewsWithIds.put(R.id.frameLayout3, 22);
      sViewsWithIds.put(R.id.comment_disliked, 23);
      sViewsWithIds.put(R.id.comment_like_anim, 24);
      sViewsWithIds.put(R.id.num_of_likes, 25);
      sViewsWithIds.put(R.id.comment_container, 26);
      sViewsWithIds.put(R.id.comment_count, 27);
      sViewsWithIds.put(R.id.share_container, 28);
      sViewsWithIds.put(R.id.share_count, 29);
   }

   public PostCardBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
   }

   private PostCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Several views of the same type sit next to each other here, so slot order decides which
      // widget each superclass field holds. comment_container (26) and comment_count (27) lead,
      // and update_user_image (1) and update_user_name (2) close the list. A misplaced slot of the
      // same type compiles and binds the wrong view.
      super(bindingComponent, root, 0, (FrameLayout)bindings[26], (TextView)bindings[27], (ImageView)bindings[23], (LottieAnimationView)bindings[24], (ImageView)bindings[21], (TextView)bindings[5], (TextView)bindings[4], (FrameLayout)bindings[22], (FrameLayout)bindings[20], (TextView)bindings[25], (ImageView)bindings[3], (LinearLayout)bindings[19], (TextView)bindings[6], (TextView)bindings[10], (ImageView)bindings[11], (TextView)bindings[15], (ImageView)bindings[13], (CardView)bindings[12], (TextView)bindings[14], (View)bindings[18], (FrameLayout)bindings[28], (TextView)bindings[29], (TextView)bindings[16], (FrameLayout)bindings[7], (CircularImageView)bindings[8], (TextView)bindings[9], (ImageView)bindings[17], (CircularImageView)bindings[1], (TextView)bindings[2]);
      // The initial -1 is overwritten by invalidateAll at the end of this constructor, which sets
      // the flag to 1.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // A nonzero flag means a rebind is still owed; only executeBindings brings it back to 0.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Always false because the layout has no variables, so callers setting one learn it was not
      // accepted.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
