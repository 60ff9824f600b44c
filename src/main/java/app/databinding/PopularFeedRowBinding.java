/*
 * Declares the view fields of a popular-feed row and offers two static inflate entry points. Each
 * field is public and final, set once by the protected constructor and never reassigned. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the popular_feed_row layout, which
 * builds the concrete binding that supplies these views. The result is cast to this abstract type,
 * so that layout must map to one of its subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public abstract class PopularFeedRowBinding extends ViewDataBinding {
   public final CircularImageView avatarView;
   public final RelativeLayout contentLayout;
   public final ImageView thumbImage;
   public final ImageView bookImage;
   public final TextView creatorName;
   public final TextView numberOfPlays;
   /**
    * placeHolder is typed as a plain View, so only View methods are available on it without a
    * cast.
    */
   public final View placeHolder;
   public final ProgressBar playedProgress;
   public final RoundedImageView rankingImage;
   public final TextView rankingText;
   public final FrameLayout shimmer;
   public final ImageView showImage;
   public final CardView showImageWrapper;
   public final TextView showName;
   public final TextView countText;
   public final ImageView vipTag;

   /**
    * The argument order is the contract with whatever subclass builds this. Swapping two
    * same-typed views, such as creatorName and numberOfPlays, would compile but bind the wrong
    * widget.
    */
   protected PopularFeedRowBinding(Object bindingComponent, View root, int localFieldCount, CircularImageView avatarView, RelativeLayout contentLayout, ImageView thumbImage, ImageView bookImage, TextView creatorName, TextView numberOfPlays, View placeHolder, ProgressBar playedProgress, RoundedImageView rankingImage, TextView rankingText, FrameLayout shimmer, ImageView showImage, CardView showImageWrapper, TextView showName, TextView countText, ImageView vipTag) {
      // localFieldCount sizes the superclass's table of observed fields; a subclass with no
      // observables passes 0.
      super(bindingComponent, root, localFieldCount);
      this.avatarView = avatarView;
      this.contentLayout = contentLayout;
      this.thumbImage = thumbImage;
      this.bookImage = bookImage;
      this.creatorName = creatorName;
      this.numberOfPlays = numberOfPlays;
      this.placeHolder = placeHolder;
      this.playedProgress = playedProgress;
      this.rankingImage = rankingImage;
      this.rankingText = rankingText;
      this.shimmer = shimmer;
      this.showImage = showImage;
      this.showImageWrapper = showImageWrapper;
      this.showName = showName;
      this.countText = countText;
      this.vipTag = vipTag;
   }

   /**
    * Delegates with a null component. With attachToRoot true, the row is added to root; with
    * false, root only supplies layout parameters, as LayoutInflater does.
    */
   public static PopularFeedRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * component is typed as Object, but inflateInternal expects a DataBindingComponent or null.
    */
   public static PopularFeedRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (PopularFeedRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popular_feed_row, root, attachToRoot, component);
   }
}
