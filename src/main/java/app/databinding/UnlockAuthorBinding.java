/*
 * Concrete binding for an author-gifting sheet. It has a close button in its own layout, title and
 * balance labels, an author block with a circular profile image, badge, name and thanks message, a
 * recycler list and an action button. It maps thirteen slots from the root view, keeps slot 0 as
 * its root constraint layout and passes the other twelve to the superclass. No variables or
 * observed fields are bound, so a single dirty flag tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public class UnlockAuthorBinding extends GiftingSheetBinding {
   private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
   private static final SparseIntArray viewIdMap;
   private long dirtyFlags;
   private final ConstraintLayout rootLayout3;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.id.cross_button_layout, 1);
      viewIdMap.put(R.id.cross_button, 2);
      viewIdMap.put(R.id.tv_unlock_title, 3);
      viewIdMap.put(R.id.tv_current_balance, 4);
      viewIdMap.put(R.id.author_detail_layout, 5);
      viewIdMap.put(R.id.profile_img_layout, 6);
      viewIdMap.put(R.id.profile_image, 7);
      viewIdMap.put(R.id.profile_badge, 8);
      viewIdMap.put(R.id.author_name_txt, 9);
      viewIdMap.put(R.id.thanks_msg_txt, 10);
      viewIdMap.put(R.id.recycler_view, 11);
      viewIdMap.put(R.id.button, 12);
   }

   public UnlockAuthorBinding(DataBindingComponent component, View root) {
      // The count 13 covers the root at slot 0 and the twelve IDs above.
      this(component, root, ViewDataBinding.mapBindings(component, root, 13, bindingComponent, viewIdMap));
   }

   private UnlockAuthorBinding(DataBindingComponent component, View root, Object[] views) {
      // The superclass wants the author detail layout (slot 5) first. The four TextView slots (9,
      // 10, 4, 3) and the two ImageView slots (2, 8) share types, so passing them out of order
      // would still compile.
      super(component, root, 0, (LinearLayout)views[5], (TextView)views[9], (Button)views[12], (ImageView)views[2], (ConstraintLayout)views[1], (ImageView)views[8], (CircularImageView)views[7], (RelativeLayout)views[6], (RecyclerView)views[11], (TextView)views[10], (TextView)views[4], (TextView)views[3]);
      this.dirtyFlags = -1L;
      // The root is kept only here, and the superclass receives just slots 1 to 12.
      this.rootLayout3 = (ConstraintLayout)views[0];
      this.rootLayout3.setTag((Object)null);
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
         // Setting the flag to 1 marks the binding dirty, so the rebind requested below has
         // pending work to report.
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
