/*
 * Binds a two-view app item into PspAppItemRowBinding: a circular icon and a title text under a
 * FrameLayout root. mapBindings fills three slots, the root, the icon and the title, and the flag
 * methods only mark whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public class PspAppItemBinding extends PspAppItemRowBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final FrameLayout mboundView0;

   static {
      sViewsWithIds.put(R.id.psp_app_icon_iv, 1);
      sViewsWithIds.put(R.id.psp_app_title_tv, 2);
   }

   public PspAppItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private PspAppItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1, psp_app_icon_iv, must be a CircularImageView in the layout or the cast throws;
      // slot 2 holds the title.
      super(bindingComponent, root, 0, (CircularImageView)bindings[1], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (FrameLayout)bindings[0];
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

   /**
    * Any call, from the constructor or a caller, resets the flag to 1 and queues a rebind. Because
    * executeBindings sets no view, that rebind only clears the flag again.
    */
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
      // Always false: no fields are observed, so no change can trigger a rebind.
      return false;
   }
}
