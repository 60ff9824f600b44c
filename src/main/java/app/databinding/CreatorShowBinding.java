/*
 * Concrete binding for a row with a show image, a show name and a creator name. It maps the root
 * view's children into a four-slot array, keeps slot 0 as its root frame and hands the rest to the
 * superclass. It declares no variables and observes no fields, so its only state is a dirty flag:
 * construction and invalidateAll set it, executeBindings clears it, and hasPendingBindings reads
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class CreatorShowBinding extends ShowSelectionRowBinding {
   private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
   /**
    * Each layout ID maps to its index in the array that mapBindings returns, and slot 0 is left
    * for the root.
    */
   private static final SparseIntArray viewIdMap;
   private long dirtyFlags;
   private final FrameLayout rootLayout;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.id.show_image, 1);
      viewIdMap.put(R.id.show_name, 2);
      viewIdMap.put(R.id.creator_name, 3);
   }

   public CreatorShowBinding(DataBindingComponent component, View root) {
      // The count 4 is the root slot plus the three mapped IDs, so every index from 0 to 3 fits.
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, bindingComponent, viewIdMap));
   }

   private CreatorShowBinding(DataBindingComponent component, View root, Object[] views) {
      // Views go in the superclass's parameter order, not slot order, so creator_name (slot 3)
      // comes before show_image (slot 1).
      super(component, root, 0, (TextView)views[3], (ImageView)views[1], (TextView)views[2]);
      this.dirtyFlags = -1L;
      this.rootLayout = (FrameLayout)views[0];
      this.rootLayout.setTag((Object)null);
      // The root's own tag is cleared before setRootTag attaches this binding to the root view.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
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
