/*
 * Binds the smart reader layout to the four views of ButtonLinearBinding and has no variables.
 * mapBindings fills a four-slot array, with the three listed ids at 1 to 3 and an unlisted slot 0.
 * The private constructor casts each slot to its superclass parameter, clears buttonRow's tag,
 * attaches the binding to the root and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class SmartReaderBinding extends ButtonLinearBinding {
   private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
   private static final SparseIntArray viewIndexMap = new SparseIntArray();
   /**
    * Stays -1 until the first executeBindings, so hasPendingBindings is true right after
    * construction.
    */
   private long dirtyFlags = -1L;

   static {
      viewIndexMap.put(R.id.smart_reader_image, 1);
      viewIndexMap.put(R.id.smart_reader_show_container, 2);
      viewIndexMap.put(R.id.find_book_cta, 3);
   }

   public SmartReaderBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots: index 0 plus the three listed ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, bindingInfo, viewIndexMap));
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

   private SmartReaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // find_book_cta maps to 3, so bindings[3] is cast to Button and passed first.
      super(bindingComponent, root, 0, (Button)bindings[3], (LinearLayout)bindings[0], (ImageView)bindings[1], (LinearLayout)bindings[2]);
      this.buttonRow.setTag((Object)null);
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
