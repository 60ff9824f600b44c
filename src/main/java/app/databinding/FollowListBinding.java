/*
 * Maps a follow-list screen into the fields of SubscriptionDetailFragmentBinding: a toolbar with
 * back button, a swipe-refresh list and an empty-state block. mapBindings fills a 10-slot array
 * from the id table, and the private constructor reorders those slots to match the superclass.
 * With no variables or observables, the dirty flag only records whether a rebind has been
 * requested since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinelix.novel.R;

public class FollowListBinding extends SubscriptionDetailFragmentBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;

   static {
      sViewsWithIds.put(R.id.follow_toolbar, 1);
      sViewsWithIds.put(R.id.follow_toolbar_text, 2);
      sViewsWithIds.put(R.id.back_button, 3);
      sViewsWithIds.put(R.id.sep1, 4);
      sViewsWithIds.put(R.id.follow_swpr, 5);
      sViewsWithIds.put(R.id.follow_rv, 6);
      sViewsWithIds.put(R.id.no_follower_view, 7);
      sViewsWithIds.put(R.id.following_text, 8);
      sViewsWithIds.put(R.id.following_text_detail, 9);
   }

   public FollowListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
   }

   private FollowListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The order follows the superclass signature. back_button in slot 3 comes first as a
      // LinearLayout, and sep1 in slot 4 comes last as a plain View. If the layout changes one of
      // these view types, the matching cast throws ClassCastException.
      super(bindingComponent, root, 0, (LinearLayout)bindings[3], (RecyclerView)bindings[6], (SwipeRefreshLayout)bindings[5], (FrameLayout)bindings[1], (TextView)bindings[2], (TextView)bindings[8], (TextView)bindings[9], (LinearLayout)bindings[7], (View)bindings[4]);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      // The lock guards mDirtyFlags across threads, because a plain long read or write is not
      // guaranteed to be atomic in Java.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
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
      // Rejects every variable id by returning false, since the layout declares no variables.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
