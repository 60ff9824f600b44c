/*
 * Holds the views of a feed card, an image block with title, creator, play count and subscribed
 * marker, as public final fields that a subclass fills once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FeedCardBinding extends ViewDataBinding {
   public final View grad;
   public final ConstraintLayout contentLayout;
   public final ImageView quoteImage;
   public final TextView quoteShowCreator;
   public final ImageView quoteShowImage;
   public final CardView quoteShowImageContainer;
   public final TextView quoteShowTitle;
   public final TextView showPlayCount;
   public final ImageView subscribedImage;

   /**
    * The parameters include three ImageView and three TextView arguments. A subclass must pass
    * them in exactly this order, because the types alone cannot catch a swap.
    */
   protected FeedCardBinding(Object bindingComponent, View root, int localFieldCount, View grad, ConstraintLayout contentLayout, ImageView quoteImage, TextView quoteShowCreator, ImageView quoteShowImage, CardView quoteShowImageContainer, TextView quoteShowTitle, TextView showPlayCount, ImageView subscribedImage) {
      // localFieldCount tells ViewDataBinding how many observable fields it will track; it is
      // fixed here for the binding's lifetime.
      super(bindingComponent, root, localFieldCount);
      this.grad = grad;
      this.contentLayout = contentLayout;
      this.quoteImage = quoteImage;
      this.quoteShowCreator = quoteShowCreator;
      this.quoteShowImage = quoteShowImage;
      this.quoteShowImageContainer = quoteShowImageContainer;
      this.quoteShowTitle = quoteShowTitle;
      this.showPlayCount = showPlayCount;
      this.subscribedImage = subscribedImage;
   }
}
