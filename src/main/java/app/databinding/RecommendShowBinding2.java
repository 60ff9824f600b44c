/*
 * Concrete binding for a recommended-show row: a card-wrapped image, a name, a rating, a creator,
 * a dot, a play count and a description under a constraint root. It maps nine slots from the root
 * view, passes slots 1 to 8 to the superclass and keeps slot 0 as its own root field. With no
 * variables or observed fields, its state is a single dirty flag, raised by construction and
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class RecommendShowBinding2 extends TagFeedRowBinding {
   private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
   /**
    * Values are array indices, and slot 0 stays reserved for the root constraint layout.
    */
   private static final SparseIntArray viewIdMap;
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.id.show_image_wrapper, 1);
      viewIdMap.put(R.id.show_image, 2);
      viewIdMap.put(R.id.show_name, 3);
      viewIdMap.put(R.id.show_rating, 4);
      viewIdMap.put(R.id.creator_name, 5);
      viewIdMap.put(R.id.dot_sub, 6);
      viewIdMap.put(R.id.number_of_plays, 7);
      viewIdMap.put(R.id.recommend_show_desc, 8);
   }

   public RecommendShowBinding2(DataBindingComponent component, View root) {
      // The count nine is the root at slot 0 plus the eight mapped IDs.
      this(component, root, ViewDataBinding.mapBindings(component, root, 9, bindingComponent, viewIdMap));
   }

   private RecommendShowBinding2(DataBindingComponent component, View root, Object[] views) {
      // Arguments follow the superclass's order: creator_name (slot 5) first, then dot_sub (6) as
      // a plain View, the play count (7) and the description (8), then the image (2), its card
      // wrapper (1), the name (3) and the rating (4).
      super(component, root, 0, (TextView)views[5], (View)views[6], (TextView)views[7], (TextView)views[8], (ImageView)views[2], (CardView)views[1], (TextView)views[3], (TextView)views[4]);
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
         // A zero flag means executeBindings has run since the last invalidateAll.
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
