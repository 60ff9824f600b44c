package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.model.BookModel;
import com.prinelix.novel.model.CampaignModel;
import com.prinelix.novel.model.PremierModel;

/**
 * This class can be used to reference views and data from layouts.
 */
public abstract class PremierViewItemBinding extends ViewDataBinding {
  public final android.widget.LinearLayout bottomLayout;
  public final android.widget.ImageView badgeIcon;
  public final android.widget.TextView captionText;
  public final android.widget.LinearLayout footerLayout;
  public final android.widget.TextView priceText;
  public final android.widget.TextView durationText;
  public final android.widget.FrameLayout detailHolder;
  public final androidx.media3.ui.PlayerView playerView;
  public final android.widget.TextView infoText;
  public final android.widget.LinearLayout priceLayout;
  public final android.view.View overlay;
  public final android.widget.LinearLayout tagLayout;
  public final android.widget.LinearLayout ratingLayout;
  public final android.widget.ImageView shareIcon;
  public final android.view.View divider;
  public final android.widget.TextView shareText;
  public final android.widget.Button playButton;
  public final android.widget.LinearLayout contentLayout;
  public final android.widget.FrameLayout coverHolder;
  public final android.widget.TextView subtitleText;
  public final android.widget.FrameLayout badgeHolder;
  public final android.widget.LinearLayout infoLayout;
  public final android.widget.ImageView thumbnail;
  public final android.widget.FrameLayout actionHolder;
  /**
   * Backing fields for the layout variables; subclasses store them through the abstract setters.
   */
  protected CampaignModel mCampaign;
  protected PremierModel mPremier;
  protected String mTitle;
  protected BookModel mBook;
  protected Boolean mFlag;

  /**
   * View parameters come in layout order, while the fields are declared in another order; each
   * assignment goes by name.
   */
  protected PremierViewItemBinding(Object bindingComponent, View root,
      int localFieldCount, android.widget.ImageView thumbnail, androidx.media3.ui.PlayerView playerView, android.view.View overlay, android.widget.LinearLayout contentLayout, android.widget.LinearLayout footerLayout, android.widget.FrameLayout badgeHolder, android.widget.LinearLayout priceLayout, android.widget.LinearLayout ratingLayout, android.widget.FrameLayout coverHolder, android.widget.TextView priceText,
      android.widget.FrameLayout actionHolder, android.widget.FrameLayout detailHolder, android.widget.TextView durationText, android.widget.LinearLayout tagLayout, android.widget.ImageView badgeIcon,
      android.widget.LinearLayout infoLayout, android.widget.TextView infoText, android.widget.Button playButton, android.widget.TextView subtitleText, android.widget.LinearLayout bottomLayout, android.widget.ImageView shareIcon,
      android.widget.TextView shareText, android.view.View divider, android.widget.TextView captionText) {
    super(bindingComponent, root, localFieldCount);
    this.bottomLayout = bottomLayout;
    this.badgeIcon = badgeIcon;
    this.captionText = captionText;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.durationText = durationText;
    this.detailHolder = detailHolder;
    this.playerView = playerView;
    this.infoText = infoText;
    this.priceLayout = priceLayout;
    this.overlay = overlay;
    this.tagLayout = tagLayout;
    this.ratingLayout = ratingLayout;
    this.shareIcon = shareIcon;
    this.divider = divider;
    this.shareText = shareText;
    this.playButton = playButton;
    this.contentLayout = contentLayout;
    this.coverHolder = coverHolder;
    this.subtitleText = subtitleText;
    this.badgeHolder = badgeHolder;
    this.infoLayout = infoLayout;
    this.thumbnail = thumbnail;
    this.actionHolder = actionHolder;
  }

  public static PremierViewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The return value is ignored; the overload below receives null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates views in premier_view_item_layout.
   * @return A new PremierViewItemBinding
   */
  public static PremierViewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The generic return is inferred from the declared result type, so the layout must produce
    // this binding class.
    return ViewDataBinding.inflateInternal(inflater, com.prinelix.novel.R.layout.premier_view_item_layout, root, attachToRoot, bindingComponent);
  }

  public CampaignModel getCampaign() {
    return mCampaign;
  }

  public PremierModel getPremier() {
    return mPremier;
  }

  public String getTitle() {
    return mTitle;
  }

  public BookModel getBook() {
    return mBook;
  }

  public abstract void setCampaign(CampaignModel model);
  /**
   * setFlag has no matching getter, so mFlag can be read only by subclasses.
   */
  public abstract void setFlag(Boolean model);

  public abstract void setPremier(PremierModel model);

  public abstract void setTitle(String model);

  public abstract void setBook(BookModel model);

}
