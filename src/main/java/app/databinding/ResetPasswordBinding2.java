/*
 * Concrete binding for the reset-password screen. It has a toolbar with a back button and label,
 * email and password layouts, two text-input fields, a hint, a reset button, and a progress
 * overlay with a spinner. The constructor maps twelve slots from the root view, keeps slot 0 as
 * the root constraint layout and hands the other eleven to the superclass. It binds no variables
 * and observes no fields, and one dirty flag drives hasPendingBindings: construction and
 * invalidateAll set it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prinelix.novel.R;

public class ResetPasswordBinding2 extends ResetPasswordBinding {
   private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
   private static final SparseIntArray viewIdMap;
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.id.toolbar, 1);
      viewIdMap.put(R.id.back_button, 2);
      viewIdMap.put(R.id.login_label, 3);
      viewIdMap.put(R.id.email_layout, 4);
      viewIdMap.put(R.id.password_editText, 5);
      viewIdMap.put(R.id.password_layout, 6);
      viewIdMap.put(R.id.confirm_password_editText, 7);
      viewIdMap.put(R.id.hint_view, 8);
      viewIdMap.put(R.id.reset_button, 9);
      viewIdMap.put(R.id.progress_overlay, 10);
      viewIdMap.put(R.id.generic_main_progressbar, 11);
   }

   public ResetPasswordBinding2(DataBindingComponent component, View root) {
      // The count 12 is the root slot plus the eleven IDs in viewIdMap, so adding an ID means
      // raising it.
      this(component, root, ViewDataBinding.mapBindings(component, root, 12, bindingComponent, viewIdMap));
   }

   private ResetPasswordBinding2(DataBindingComponent component, View root, Object[] views) {
      // The two TextInputEditText slots, 7 (confirm_password_editText) and 5 (password_editText),
      // share a type, as do the three LinearLayout slots 4, 6 and 1. Swapping their positions
      // would still compile and bind each field to the wrong view.
      super(component, root, 0, (ImageView)views[2], (TextInputEditText)views[7], (LinearLayout)views[4], (ProgressBar)views[11], (TextView)views[8], (TextView)views[3], (TextInputEditText)views[5], (LinearLayout)views[6], (FrameLayout)views[10], (Button)views[9], (LinearLayout)views[1]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)views[0];
      // The root's tag is cleared before setRootTag stores this binding on the root view.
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
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
