/*
 * Binds a review list section, a RecyclerView and a read-all text under a LinearLayout root, into
 * ShowDetailFeedCommentBinding using a three-slot mapBindings pass. The dirty flag starts set and
 * is cleared by the first executeBindings, which updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public class ReviewsBinding extends ShowDetailFeedCommentBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final LinearLayout mboundView0;

   static {
      sViewsWithIds.put(R.id.show_reviews_rv, 1);
      sViewsWithIds.put(R.id.read_all_reviews_text, 2);
   }

   public ReviewsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private ReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass takes the text before the list, so slot 2 is passed first and slot 1
      // second.
      super(bindingComponent, root, 0, (TextView)bindings[2], (RecyclerView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // Clearing the flag marks bindings as done; the views keep whatever the layout or callers
         // have set on them.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Reads under the same lock that writers take, so a flag set on another thread is seen
         // here.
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
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
