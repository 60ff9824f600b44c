/*
 * Declares the abstract binding for premier_view_item_layout: final references to its views plus
 * five layout variables. The static inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal, which builds the concrete subclass for that layout and returns
 * it as this type. Subclasses pass every view to the protected constructor and implement the
 * abstract setters. The getters only read back the protected m fields, which Java leaves null
 * until something assigns them.
 */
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
  /**
   * Each view field is final and set once in the constructor, so callers can read it but never
   * replace it.
   */
  public final android.widget.LinearLayout bottomLayout;
  public final android.widget.ImageView singleActionContainerImg;
  public final android.widget.TextView captionText;
  public final android.widget.LinearLayout footerLayout;
  public final android.widget.TextView mainHeading;
  public final android.widget.TextView durationText;
  public final android.widget.FrameLayout playNowRefOriginal;
  public final androidx.media3.ui.PlayerView billboardVideoView;
  public final android.widget.TextView infoText;
  public final android.widget.LinearLayout priceLayout;
  public final android.view.View overlay;
  public final android.widget.LinearLayout tagLayout;
  public final android.widget.LinearLayout ratingLayout;
  public final android.widget.ImageView subscribedImage;
  public final android.view.View topGrad;
  public final android.widget.TextView timerText;
  public final android.widget.Button playButton;
  public final android.widget.LinearLayout contentLayout;
  public final android.widget.FrameLayout coverHolder;
  public final android.widget.TextView subtitleText;
  public final android.widget.FrameLayout badgeHolder;
  public final android.widget.LinearLayout singleActionContainerSmall;
  public final android.widget.ImageView billboardImageview;
  public final android.widget.FrameLayout playNowRef;
  /**
   * Backing fields for the layout variables; subclasses store them through the abstract setters.
   */
  protected CampaignModel mCampaign;
  protected PremierModel mPremier;
  protected String mTitle;
  protected BookModel mBook;
  /**
   * A boxed Boolean, so it can hold null as well as true and false; callers of getFlag must handle
   * null before unboxing.
   */
  protected Boolean mFlag;

  /**
   * View parameters come in layout order, while the fields are declared in another order; each
   * assignment goes by name.
   */
  protected PremierViewItemBinding(Object bindingComponent, View root,
      int localFieldCount, android.widget.ImageView billboardImageview, androidx.media3.ui.PlayerView billboardVideoView, android.view.View overlay, android.widget.LinearLayout contentLayout, android.widget.LinearLayout footerLayout, android.widget.FrameLayout badgeHolder, android.widget.LinearLayout priceLayout, android.widget.LinearLayout ratingLayout, android.widget.FrameLayout coverHolder, android.widget.TextView mainHeading,
      android.widget.FrameLayout playNowRef, android.widget.FrameLayout playNowRefOriginal, android.widget.TextView durationText, android.widget.LinearLayout tagLayout, android.widget.ImageView singleActionContainerImg,
      android.widget.LinearLayout singleActionContainerSmall, android.widget.TextView infoText, android.widget.Button playButton, android.widget.TextView subtitleText, android.widget.LinearLayout bottomLayout, android.widget.ImageView subscribedImage,
      android.widget.TextView timerText, android.view.View topGrad, android.widget.TextView captionText) {
    // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
    // the views are then stored one by one.
    super(bindingComponent, root, localFieldCount);
    this.bottomLayout = bottomLayout;
    this.singleActionContainerImg = singleActionContainerImg;
    this.captionText = captionText;
    this.footerLayout = footerLayout;
    this.mainHeading = mainHeading;
    this.durationText = durationText;
    this.playNowRefOriginal = playNowRefOriginal;
    this.billboardVideoView = billboardVideoView;
    this.infoText = infoText;
    this.priceLayout = priceLayout;
    this.overlay = overlay;
    this.tagLayout = tagLayout;
    this.ratingLayout = ratingLayout;
    this.subscribedImage = subscribedImage;
    this.topGrad = topGrad;
    this.timerText = timerText;
    this.playButton = playButton;
    this.contentLayout = contentLayout;
    this.coverHolder = coverHolder;
    this.subtitleText = subtitleText;
    this.badgeHolder = badgeHolder;
    this.singleActionContainerSmall = singleActionContainerSmall;
    // billboardImageview is the first view parameter but is stored near the end; each line assigns
    // by name, so the order of these lines has no effect.
    this.billboardImageview = billboardImageview;
    this.playNowRef = playNowRef;
  }

  public static PremierViewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The return value is ignored; the overload below receives null as the component.
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so both overloads share one inflate path.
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

  /**
   * Returns the stored reference as is; no copy is made.
   */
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

  /**
   * Abstract, so the subclass decides how the value is stored and whether views are rebound.
   */
  public abstract void setCampaign(CampaignModel model);
  /**
   * setFlag has no matching getter, so mFlag can be read only by subclasses.
   */
  public Boolean getFlag() {
    return mFlag;
  }

  /**
   * Takes a boxed Boolean, so null is a legal argument.
   */
  public abstract void setFlag(Boolean model);

  public abstract void setPremier(PremierModel model);

  public abstract void setTitle(String model);

  public abstract void setBook(BookModel model);

}
