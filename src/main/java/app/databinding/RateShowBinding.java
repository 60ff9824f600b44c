/*
 * Concrete binding for the rate-the-show screen. It has a back button and title, a review-post
 * label, rating bars for story, voice and editing, an overall rating, separators and a review text
 * field. The constructor maps 26 slots from the inflated root, keeps slot 0 as the root frame and
 * passes the other 25 to the superclass. No variables or observed fields exist, so the binding's
 * state is one dirty flag that construction and invalidateAll set, executeBindings clears and
 * hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class RateShowBinding extends RateTheShowBinding {
   private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
   /**
    * Each ID's value is its index in the views array. Slots 1 to 25 are all used, so the size
    * passed to mapBindings below must stay at 26.
    */
   private static final SparseIntArray viewIdMap;
   private long dirtyFlags;
   private final FrameLayout rootLayout;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.id.layout1, 1);
      viewIdMap.put(R.id.back_button, 2);
      viewIdMap.put(R.id.rate_this_show_title, 3);
      viewIdMap.put(R.id.post_review, 4);
      viewIdMap.put(R.id.rate_the_show_root, 5);
      viewIdMap.put(R.id.sep1, 6);
      viewIdMap.put(R.id.show_rate_image, 7);
      viewIdMap.put(R.id.show_name, 8);
      viewIdMap.put(R.id.rate_user_name, 9);
      viewIdMap.put(R.id.sep2, 10);
      viewIdMap.put(R.id.story_review, 11);
      viewIdMap.put(R.id.story_plot_text, 12);
      viewIdMap.put(R.id.story_rating_bar, 13);
      viewIdMap.put(R.id.voice_review, 14);
      viewIdMap.put(R.id.voice_quality_text, 15);
      viewIdMap.put(R.id.voice_rating_bar, 16);
      viewIdMap.put(R.id.editing_review, 17);
      viewIdMap.put(R.id.sound_effect_text, 18);
      viewIdMap.put(R.id.editing_rating_bar, 19);
      viewIdMap.put(R.id.sep3, 20);
      viewIdMap.put(R.id.overall_rating, 21);
      viewIdMap.put(R.id.overall_rating_text, 22);
      viewIdMap.put(R.id.sep4, 23);
      viewIdMap.put(R.id.write_a_review, 24);
      viewIdMap.put(R.id.edt_review, 25);
   }

   public RateShowBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 26, bindingComponent, viewIdMap));
   }

   private RateShowBinding(DataBindingComponent component, View root, Object[] views) {
      // Arguments follow the superclass's parameter order, not slot order. back_button (slot 2) is
      // first and editing_rating_bar (slot 19) second, so a new view needs both a map entry and a
      // matching position in this call.
      super(component, root, 0, (FrameLayout)views[2], (AppCompatRatingBar)views[19], (FrameLayout)views[17], (EditText)views[25], (FrameLayout)views[1], (FrameLayout)views[21], (TextView)views[22], (TextView)views[4], (ScrollView)views[5], (TextView)views[3], (TextView)views[9], (View)views[6], (View)views[10], (View)views[20], (View)views[23], (TextView)views[8], (ImageView)views[7], (TextView)views[18], (TextView)views[12], (AppCompatRatingBar)views[13], (FrameLayout)views[11], (TextView)views[15], (AppCompatRatingBar)views[16], (FrameLayout)views[14], (FrameLayout)views[24]);
      // Setting -1 marks every flag bit, and invalidateAll then narrows the flag to 1 and requests
      // a rebind.
      this.dirtyFlags = -1L;
      this.rootLayout = (FrameLayout)views[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // Nothing is bound here, so executing only marks the binding clean, and
         // hasPendingBindings then returns false until the next invalidateAll.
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
      // The rebind request happens outside the lock, after the flag is already visible as dirty.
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
