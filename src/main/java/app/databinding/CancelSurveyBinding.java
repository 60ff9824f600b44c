/*
 * Binds a cancellation survey layout's views into typed fields. A static table assigns each view
 * id an array slot. The public constructor asks ViewDataBinding.mapBindings to walk the root and
 * fill a 13-slot array, and the private constructor passes those slots to the superclass in its
 * own parameter order. The layout declares no variables or observable fields, so the flag methods
 * only record whether a rebind is pending, and executeBindings clears that flag without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class CancelSurveyBinding extends CancelSubscriptionReasonFragmentBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final FrameLayout mboundView0;

   static {
      // Slots start at 1 because slot 0 is always the root. The 13 passed to mapBindings must stay
      // one more than the highest slot, 12.
      sViewsWithIds.put(R.id.final_message_layout, 1);
      sViewsWithIds.put(R.id.cancelled_okay_btn, 2);
      sViewsWithIds.put(R.id.survey_layout, 3);
      sViewsWithIds.put(R.id.sorry_text_tv, 4);
      sViewsWithIds.put(R.id.cancel_reason_rg, 5);
      sViewsWithIds.put(R.id.price_rb, 6);
      sViewsWithIds.put(R.id.less_use_rb, 7);
      sViewsWithIds.put(R.id.complete_story_rb, 8);
      sViewsWithIds.put(R.id.dont_answer_rb, 9);
      sViewsWithIds.put(R.id.other_rb, 10);
      sViewsWithIds.put(R.id.cancel_action_container, 11);
      sViewsWithIds.put(R.id.cancel_action_final, 12);
   }

   public CancelSurveyBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
   }

   private CancelSurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are chosen by the superclass's parameter order, not by slot number. For example,
      // bindings[11], cancel_action_container, goes first as the FrameLayout, and bindings[5], the
      // radio group, goes third. A layout change to any view's type makes its cast throw.
      super(bindingComponent, root, 0, (FrameLayout)bindings[11], (Button)bindings[12], (RadioGroup)bindings[5], (TextView)bindings[2], (AppCompatRadioButton)bindings[8], (AppCompatRadioButton)bindings[9], (LinearLayout)bindings[1], (AppCompatRadioButton)bindings[7], (AppCompatRadioButton)bindings[10], (AppCompatRadioButton)bindings[6], (TextView)bindings[4], (LinearLayout)bindings[3]);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (FrameLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
      // Sets the flag to 1 and queues a rebind, so hasPendingBindings reports true until
      // executeBindings runs.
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
