/*
 * Holds the views of a feed's top row: a card-wrapped thumbnail, title and subtitle texts, a
 * duration text, a rating text and an arrow image. The static inflate pair builds the binding from
 * R.layout.player_feed_pocket_top_row through ViewDataBinding. The constructor only stores the
 * views a subclass supplies in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class PlayerFeedTopRowBinding extends ViewDataBinding {
  public final ImageView arrowIcon;

  public final CardView showImageWrapper;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ImageView thumbnailView;

  public final TextView durationText;

  public final TextView showRating;

  /**
   * Parameters start with the two texts and end with thumbnailView, unlike the field order. Four
   * TextViews share one type and two ImageViews share another, so a swap such as arrowIcon with
   * thumbnailView compiles without error.
   */
  protected PlayerFeedTopRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText, ImageView arrowIcon, CardView showImageWrapper,
      TextView durationText, TextView showRating, ImageView thumbnailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.showImageWrapper = showImageWrapper;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.thumbnailView = thumbnailView;
    this.durationText = durationText;
    this.showRating = showRating;
  }

  public static PlayerFeedTopRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PlayerFeedTopRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PlayerFeedTopRowBinding>inflateInternal(inflater, R.layout.player_feed_pocket_top_row, root, attachToRoot, component);
  }
}
