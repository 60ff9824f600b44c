package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.prinelix.novel.R;

/**
 * Abstract view holder for preview_feed_item_row. A concrete subclass is created by
 * inflateInternal and exposes the views as final fields.
 */
public abstract class PreviewFeedItemRowBinding extends ViewDataBinding {
   public final ImageView previewImage;
   public final Button actionButton;
   public final LinearLayout container;
   public final FrameLayout playerContainer;
   public final PlayerView playerView;
   public final ProgressBar loadingBar;
   public final ImageView thumbnail;
   public final TextView titleText;

   protected PreviewFeedItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView previewImage, Button actionButton, LinearLayout container, FrameLayout playerContainer, PlayerView playerView, ProgressBar loadingBar, ImageView thumbnail, TextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.previewImage = previewImage;
      this.actionButton = actionButton;
      this.container = container;
      this.playerContainer = playerContainer;
      this.playerView = playerView;
      this.loadingBar = loadingBar;
      this.thumbnail = thumbnail;
      this.titleText = titleText;
   }

   /**
    * component may be null. With attachToRoot true the inflated row is added to root.
    */
   public static PreviewFeedItemRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (PreviewFeedItemRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.preview_feed_item_row, root, attachToRoot, component);
   }

   public static PreviewFeedItemRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The default component's result is discarded; null is what gets passed on.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
