/*
 * Binds a search bar row into AutoSuggestRowBinding: a search icon, a query text and a clear icon
 * under a LinearLayout root. mapBindings fills four slots from the id table. The private
 * constructor forwards three of them, and the flag methods only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class SearchBarBinding2 extends AutoSuggestRowBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final LinearLayout mboundView0;

   static {
      sViewsWithIds.put(R.id.search, 1);
      sViewsWithIds.put(R.id.query, 2);
      sViewsWithIds.put(R.id.clear, 3);
   }

   public SearchBarBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private SearchBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Both icons are AppCompatImageView. clear (slot 3) goes first and search (slot 1) last, so
      // swapping those two slots would compile and attach handlers to the wrong icon.
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatImageView)bindings[1]);
      this.mDirtyFlags = -1L;
      // The root is kept privately in slot 0; it is not among the views passed to the superclass.
      this.mboundView0 = (LinearLayout)bindings[0];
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
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Writes 1 under the lock before requesting the rebind, so a check made in between
         // already sees the pending state.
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
