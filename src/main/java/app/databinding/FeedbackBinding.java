/*
 * Binds the feedback layout to the views declared by FrameContainerBinding2 and has no variables
 * of its own. The public constructor walks the root with mapBindings, which puts each listed id at
 * a fixed slot. The private constructor casts those slots into the superclass arguments, clears
 * the tag on contentLayout, stores this binding on the root and schedules the first rebind.
 * dirtyFlags only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class FeedbackBinding extends FrameContainerBinding2 {
   private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
   /**
    * Maps view ids to slots in the bindings array. Slot 0 is not listed and holds the
    * ConstraintLayout passed as the fifth superclass argument.
    */
   private static final SparseIntArray viewIndexMap = new SparseIntArray();
   /**
    * Starts at -1, with every bit set, so a new binding reports pending bindings until
    * executeBindings runs.
    */
   private long dirtyFlags = -1L;

   static {
      viewIndexMap.put(R.id.header_text, 1);
      viewIndexMap.put(R.id.show_image_wrapper, 2);
      viewIndexMap.put(R.id.show_image, 3);
      viewIndexMap.put(R.id.feedback_action_container, 4);
      viewIndexMap.put(R.id.disliked_opn, 5);
      viewIndexMap.put(R.id.liked_opn, 6);
      viewIndexMap.put(R.id.feedback_action_container_undo, 7);
      viewIndexMap.put(R.id.undo_opn, 8);
   }

   public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
      // Nine slots: index 0 plus the eight listed ids at 1 to 8.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, bindingInfo, viewIndexMap));
   }

   @Override
   protected void executeBindings() {
      // No variables are bound, so the only work is clearing the flag under the instance lock that
      // hasPendingBindings and invalidateAll also use.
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

   private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast must match the view at that slot. For example, show_image maps to 3, so
      // bindings[3] must be an ImageView, or the cast throws ClassCastException.
      super(bindingComponent, root, 0, (FrameLayout)bindings[5], (LinearLayout)bindings[4], (LinearLayout)bindings[7], (TextView)bindings[1], (ConstraintLayout)bindings[0], (FrameLayout)bindings[6], (ImageView)bindings[3], (CardView)bindings[2], (TextView)bindings[8]);
      this.contentLayout.setTag((Object)null);
      this.setRootTag(root);
      // Called last, after every field is assigned, so the scheduled rebind sees a fully built
      // binding.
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
