/*
 * Binds the red carpet layout to the six views declared by CardItemBinding and keeps the
 * ConstraintLayout at slot 0 in a private field. The public constructor maps views by id into a
 * seven-slot array. The private one hands slots 1 to 6 to the superclass and slot 0 to rootLayout,
 * clears that view's tag, stores this binding on the root and schedules a rebind. There are no
 * variables, so executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class RedCarpetBinding extends CardItemBinding {
   private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
   private static final SparseIntArray viewIndexMap = new SparseIntArray();
   /**
    * All bits are set at construction. invalidateAll replaces the value with 1 and executeBindings
    * with 0, and hasPendingBindings only tests for non-zero.
    */
   private long dirtyFlags = -1L;
   private final ConstraintLayout rootLayout;

   static {
      viewIndexMap.put(R.id.red_carpet_img, 1);
      viewIndexMap.put(R.id.available_on_txt, 2);
      viewIndexMap.put(R.id.vip_premier_img, 3);
      viewIndexMap.put(R.id.red_carpet_desc, 4);
      viewIndexMap.put(R.id.get_pocket_vip_btn, 5);
      viewIndexMap.put(R.id.release_text, 6);
   }

   public RedCarpetBinding(DataBindingComponent bindingComponent, View root) {
      // Seven slots: index 0 plus the six listed ids at 1 to 6.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, bindingInfo, viewIndexMap));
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
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   private RedCarpetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed out of index order. For example, available_on_txt maps to 2, and
      // bindings[2] goes first as a TextView, while red_carpet_img at 1 goes fourth as an
      // AppCompatImageView.
      super(bindingComponent, root, 0, (TextView)bindings[2], (FrameLayout)bindings[5], (TextView)bindings[4], (AppCompatImageView)bindings[1], (TextView)bindings[6], (AppCompatImageView)bindings[3]);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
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
