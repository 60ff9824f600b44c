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

/**
 * Exposes the popular feed row's views as final fields. Instances are obtained through the static
 * inflate methods.
 */
public abstract class PopularFeedRowBinding extends ViewDataBinding {
   public final CircularImageView avatarView;
   public final RelativeLayout contentLayout;
   public final ImageView thumbImage;
   public final ImageView badgeImage;
   public final TextView titleView;
   public final TextView subtitleView;
   public final View dividerView;
   public final ProgressBar loadingBar;
   public final RoundedImageView coverImage;
   public final TextView ratingText;
   public final FrameLayout actionContainer;
   public final ImageView iconImage;
   public final CardView cardView;
   public final TextView durationText;
   public final TextView countText;
   public final ImageView arrowImage;

   /**
    * The argument order is the contract with whatever subclass builds this. Swapping two
    * same-typed views, such as titleView and subtitleView, would compile but bind the wrong
    * widget.
    */
   protected PopularFeedRowBinding(Object bindingComponent, View root, int localFieldCount, CircularImageView avatarView, RelativeLayout contentLayout, ImageView thumbImage, ImageView badgeImage, TextView titleView, TextView subtitleView, View dividerView, ProgressBar loadingBar, RoundedImageView coverImage, TextView ratingText, FrameLayout actionContainer, ImageView iconImage, CardView cardView, TextView durationText, TextView countText, ImageView arrowImage) {
      super(bindingComponent, root, localFieldCount);
      this.avatarView = avatarView;
      this.contentLayout = contentLayout;
      this.thumbImage = thumbImage;
      this.badgeImage = badgeImage;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.dividerView = dividerView;
      this.loadingBar = loadingBar;
      this.coverImage = coverImage;
      this.ratingText = ratingText;
      this.actionContainer = actionContainer;
      this.iconImage = iconImage;
      this.cardView = cardView;
      this.durationText = durationText;
      this.countText = countText;
      this.arrowImage = arrowImage;
   }

   /**
    * This is a convenience overload that passes a null component to the four-argument form.
    */
   public static PopularFeedRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The return value is discarded, so this call has no effect on which component is passed
      // below.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * The cast relies on R.layout.popular_feed_row producing a binding of this type. Pointing it at
    * another layout would throw ClassCastException at runtime.
    */
   public static PopularFeedRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (PopularFeedRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popular_feed_row, root, attachToRoot, component);
   }
}
