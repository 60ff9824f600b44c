/*
 * Binds a cover picker screen into SelectCoverFragmentBinding: a toolbar with a close icon, an
 * upload area, a cover list and a progress bar under a ConstraintLayout root. mapBindings fills a
 * 6-slot array from the id table, and the private constructor reorders those slots for the
 * superclass. No variables or observables exist, so the binding only tracks whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public class UploadCoverBinding extends SelectCoverFragmentBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;

   static {
      sViewsWithIds.put(R.id.toolbar, 1);
      sViewsWithIds.put(R.id.cross, 2);
      sViewsWithIds.put(R.id.upload_area, 3);
      sViewsWithIds.put(R.id.cover_rv, 4);
      sViewsWithIds.put(R.id.cover_pg, 5);
   }

   public UploadCoverBinding(DataBindingComponent bindingComponent, View root) {
      // Six slots cover the root plus the five ids in the table.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private UploadCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass order is cover_pg (5), cover_rv (4), cross (2), then toolbar (1) and
      // upload_area (3). The last two are both FrameLayout, so trading their slots would compile
      // and bind each to the other's field.
      super(bindingComponent, root, 0, (ProgressBar)bindings[5], (RecyclerView)bindings[4], (ImageView)bindings[2], (FrameLayout)bindings[1], (FrameLayout)bindings[3]);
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
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      // Once set here, the flag stays 1 until the scheduled executeBindings clears it.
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
