/*
 * Binds a story image tile into RoundedAvatarItemBinding: a rounded image, an overlay view and a
 * check image under a CardView root. mapBindings fills a 4-slot array from the three-entry id
 * table. The private constructor reorders those slots for the superclass, and the dirty flag only
 * records a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.prinelix.novel.R;

public class StoryImageBinding extends RoundedAvatarItemBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final CardView mboundView0;

   static {
      // The map is filled through both the local and the static field, which hold the same object.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.story_image, 1);
      sViewsWithIds.put(R.id.story_image_overlay, 2);
      sViewsWithIds.put(R.id.check, 3);
   }

   public StoryImageBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private StoryImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // check in slot 3 goes first as an ImageView, the RoundedImageView in slot 1 second, and the
      // overlay in slot 2 last as a plain View.
      super(bindingComponent, root, 0, (ImageView)bindings[3], (RoundedImageView)bindings[1], (View)bindings[2]);
      this.mDirtyFlags = -1L;
      // The cast fails if the layout's root is not a CardView.
      this.mboundView0 = (CardView)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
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
         // false only after executeBindings has run and no invalidateAll has followed it.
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
