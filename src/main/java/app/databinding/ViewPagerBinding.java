/*
 * Concrete binding for a layout holding a ViewPager2 and a page indicator under a constraint root.
 * It maps three slots, keeps slot 0 as its root and passes the pager and indicator to the
 * superclass. A single dirty flag is its only binding state: construction and invalidateAll set
 * it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinelix.novel.R;
import com.rd.indicator.PageIndicatorView;

public class ViewPagerBinding extends PremierViewBinding {
   private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
   private static final SparseIntArray viewIdMap;
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.id.view_pager, 1);
      viewIdMap.put(R.id.page_indicator, 2);
   }

   public ViewPagerBinding(DataBindingComponent component, View root) {
      // The count three is the root slot plus the pager and indicator.
      this(component, root, ViewDataBinding.mapBindings(component, root, 3, bindingComponent, viewIdMap));
   }

   private ViewPagerBinding(DataBindingComponent component, View root, Object[] views) {
      // The superclass takes the indicator first (slot 2) and then the pager (slot 1), the reverse
      // of the map order.
      super(component, root, 0, (PageIndicatorView)views[2], (ViewPager2)views[1]);
      // Starting at -1 marks every flag bit before invalidateAll resets it to 1.
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)views[0];
      this.rootLayout.setTag((Object)null);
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
      // This returns false for every variable ID, since nothing here stores variables, and a
      // caller setting one sees no effect.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
