/*
 * Exposes the views of a preview feed row: a PlayerView with a thumbnail ImageView and a
 * ProgressBar, a title, a back button and a call-to-action Button inside its own LinearLayout. The
 * row is built through inflate, and its fields are then read by the code that fills it.
 */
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

public abstract class PreviewFeedItemRowBinding extends ViewDataBinding {
   public final ImageView backButton;
   public final Button cta;
   public final LinearLayout ctaContainer;
   public final FrameLayout frameLayout2;
   /**
    * PlayerView from androidx.media3.ui. It renders nothing until a Player is set on it.
    */
   public final PlayerView previewPlayerView;
   public final ProgressBar previewProgressBar;
   public final ImageView previewThumb;
   public final TextView previewTitle;

   protected PreviewFeedItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, Button cta, LinearLayout ctaContainer, FrameLayout frameLayout2, PlayerView previewPlayerView, ProgressBar previewProgressBar, ImageView previewThumb, TextView previewTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.backButton = backButton;
      this.cta = cta;
      this.ctaContainer = ctaContainer;
      this.frameLayout2 = frameLayout2;
      this.previewPlayerView = previewPlayerView;
      this.previewProgressBar = previewProgressBar;
      this.previewThumb = previewThumb;
      this.previewTitle = previewTitle;
   }

   /**
    * When used as a RecyclerView item, pass the parent with attachToRoot false, because the
    * RecyclerView adds item views itself.
    */
   public static PreviewFeedItemRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (PreviewFeedItemRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.preview_feed_item_row, root, attachToRoot, component);
   }

   /**
    * Forwards with a null component.
    */
   public static PreviewFeedItemRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
