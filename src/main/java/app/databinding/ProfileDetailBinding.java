/*
 * Abstract binding that holds the views of a two-book pair card as final fields, assigned once
 * from the constructor: the images, the text labels, a play button and the footer layout and dot
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileDetailBinding extends ViewDataBinding {
   public final TextView pairShowCreatorName;
   public final TextView bookPairDesc;
   public final Button bookPairPlayNow;
   public final ImageView bokPairImage1;
   public final LinearLayout footerLayout;
   public final ImageView bookPairSubscribedImage;
   public final ImageView bokPairImage2;
   public final TextView bookPairNumberOfPlays;
   public final TextView bookPairTitle;
   public final LinearLayout dot;
   public final TextView bookPairSimilarText;

   /**
    * Concrete subclasses pass views by position in exactly this order, with images first, then
    * text views and the button, and layouts near the end. Fields are assigned by name, so swapping
    * two arguments of the same type would still compile but bind each field to the other view. The
    * two pair images and the five text views are such arguments.
    */
   protected ProfileDetailBinding(Object component, View root, int localFieldCount, ImageView bokPairImage1, ImageView bokPairImage2, TextView bookPairDesc, TextView bookPairNumberOfPlays, Button bookPairPlayNow, TextView bookPairSimilarText, ImageView bookPairSubscribedImage, TextView bookPairTitle, LinearLayout dot, LinearLayout footerLayout, TextView pairShowCreatorName) {
      super(component, root, localFieldCount);
      this.bokPairImage1 = bokPairImage1;
      this.bokPairImage2 = bokPairImage2;
      this.bookPairDesc = bookPairDesc;
      this.bookPairNumberOfPlays = bookPairNumberOfPlays;
      this.bookPairPlayNow = bookPairPlayNow;
      this.bookPairSimilarText = bookPairSimilarText;
      this.bookPairSubscribedImage = bookPairSubscribedImage;
      this.bookPairTitle = bookPairTitle;
      this.dot = dot;
      this.footerLayout = footerLayout;
      this.pairShowCreatorName = pairShowCreatorName;
   }
}
