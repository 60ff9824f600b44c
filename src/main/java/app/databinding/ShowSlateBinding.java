/*
 * Concrete binding for a scheduled-show item: a background frame, a card-wrapped show image, an
 * episode count label, a time-break view and a remove icon under a constraint root. It maps seven
 * slots from the root, passes slots 1 to 6 to the superclass in its parameter order and keeps slot
 * 0 as the root. Binding state is one dirty flag: construction and invalidateAll set it and
 * request a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class ShowSlateBinding extends ScheduleWidgetItemBinding {
   private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
   private static final SparseIntArray viewIdMap;
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.id.show_background_slate, 1);
      viewIdMap.put(R.id.show_image_wrapper, 2);
      viewIdMap.put(R.id.show_image, 3);
      viewIdMap.put(R.id.episode_count_mid, 4);
      viewIdMap.put(R.id.time_break, 5);
      viewIdMap.put(R.id.remove_show, 6);
   }

   public ShowSlateBinding(DataBindingComponent component, View root) {
      // The count seven is the root at slot 0 plus the six mapped IDs.
      this(component, root, ViewDataBinding.mapBindings(component, root, 7, bindingComponent, viewIdMap));
   }

   private ShowSlateBinding(DataBindingComponent component, View root, Object[] views) {
      // The superclass order starts with episode_count_mid (slot 4) and then remove_show (6).
      // show_image (3) and remove_show (6) are both ImageViews, so swapping their positions would
      // compile and bind the wrong view.
      super(component, root, 0, (TextView)views[4], (ImageView)views[6], (FrameLayout)views[1], (ImageView)views[3], (CardView)views[2], (View)views[5]);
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
         // This returns true after construction or invalidateAll until executeBindings runs.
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
