package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one final reference per view in the card layout so callers can reach them without lookups.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class FeedCardBinding extends ViewDataBinding {
   public final View divider;
   public final ConstraintLayout contentLayout;
   public final ImageView thumbImage;
   public final TextView titleView;
   public final ImageView iconImage;
   public final CardView cardView;
   public final TextView subtitleView;
   public final TextView timeView;
   public final ImageView badgeImage;

   /**
    * Views arrive already resolved by a subclass. The parameter order must match the order that
    * subclass passes them in, or views land in the wrong fields.
    */
   protected FeedCardBinding(Object bindingComponent, View root, int localFieldCount, View divider, ConstraintLayout contentLayout, ImageView thumbImage, TextView titleView, ImageView iconImage, CardView cardView, TextView subtitleView, TextView timeView, ImageView badgeImage) {
      // The base class must receive the root and the local field count before any field here is
      // used.
      super(bindingComponent, root, localFieldCount);
      this.divider = divider;
      this.contentLayout = contentLayout;
      this.thumbImage = thumbImage;
      this.titleView = titleView;
      this.iconImage = iconImage;
      this.cardView = cardView;
      this.subtitleView = subtitleView;
      this.timeView = timeView;
      this.badgeImage = badgeImage;
   }
}
