package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Binding for the vertical library grid row, with fourteen views that include a cover, a progress
 * bar and lock and play icons.
 */
public abstract class LibraryGridRowBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ProgressBar progressBar;

  public final TextView subtitleText;

  public final ImageView coverImage;

  public final TextView ratingText;

  public final ImageView badgeIcon;

  public final ConstraintLayout contentLayout;

  public final CardView coverCard;

  public final TextView priceText;

  public final ImageView lockIcon;

  public final FrameLayout overlayFrame;

  public final TextView countText;

  public final LinearLayout footerLayout;

  public final ImageView playIcon;

  /**
   * Subclasses pass all fourteen views by position. Several of them share a type, so a wrong order
   * compiles but wires the wrong view, for example priceText in place of countText.
   */
  protected LibraryGridRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ProgressBar progressBar, TextView subtitleText, ImageView coverImage,
      TextView ratingText, ImageView badgeIcon, ConstraintLayout contentLayout,
      CardView coverCard, TextView priceText, ImageView lockIcon, FrameLayout overlayFrame,
      TextView countText, LinearLayout footerLayout, ImageView playIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.coverImage = coverImage;
    this.ratingText = ratingText;
    this.badgeIcon = badgeIcon;
    this.contentLayout = contentLayout;
    this.coverCard = coverCard;
    this.priceText = priceText;
    this.lockIcon = lockIcon;
    this.overlayFrame = overlayFrame;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.playIcon = playIcon;
  }

  /**
   * Inflates library_adapter_grid_row_vertical with the given component. attachToRoot decides
   * whether root becomes the parent.
   */
  public static LibraryGridRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LibraryGridRowBinding>inflateInternal(inflater, R.layout.library_adapter_grid_row_vertical, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload, but always passes a null component.
   */
  public static LibraryGridRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
