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
  public final android.widget.LinearLayout subHeadingContainer;
  public final android.widget.ImageView singleActionContainerImg;
  public final android.widget.TextView undoOpn;
  public final android.widget.LinearLayout defaultActionContainer;
  public final android.widget.TextView mainHeading;
  public final android.widget.TextView playNowRefOriginalText;
  public final android.widget.FrameLayout playNowRefOriginal;
  public final androidx.media3.ui.PlayerView billboardVideoView;
  public final android.widget.TextView singleActionSmallText;
  public final android.widget.LinearLayout feedbackActionContainer;
  public final android.view.View botGrad;
  public final android.widget.LinearLayout singleActionContainer;
  public final android.widget.LinearLayout feedbackActionContainerUndo;
  public final android.widget.ImageView subscribedImage;
  public final android.view.View topGrad;
  public final android.widget.TextView timerText;
  public final android.widget.Button singleActionTextName;
  public final android.widget.LinearLayout contentLayout;
  public final android.widget.FrameLayout likedOpn;
  public final android.widget.TextView subHeading;
  public final android.widget.FrameLayout dislikedOpn;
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
  protected Boolean mFlag;

  /**
   * View parameters come in layout order, while the fields are declared in another order; each
   * assignment goes by name.
   */
  protected PremierViewItemBinding(Object bindingComponent, View root,
      int localFieldCount, android.widget.ImageView billboardImageview, androidx.media3.ui.PlayerView billboardVideoView, android.view.View botGrad, android.widget.LinearLayout contentLayout, android.widget.LinearLayout defaultActionContainer, android.widget.FrameLayout dislikedOpn, android.widget.LinearLayout feedbackActionContainer, android.widget.LinearLayout feedbackActionContainerUndo, android.widget.FrameLayout likedOpn, android.widget.TextView mainHeading,
      android.widget.FrameLayout playNowRef, android.widget.FrameLayout playNowRefOriginal, android.widget.TextView playNowRefOriginalText, android.widget.LinearLayout singleActionContainer, android.widget.ImageView singleActionContainerImg,
      android.widget.LinearLayout singleActionContainerSmall, android.widget.TextView singleActionSmallText, android.widget.Button singleActionTextName, android.widget.TextView subHeading, android.widget.LinearLayout subHeadingContainer, android.widget.ImageView subscribedImage,
      android.widget.TextView timerText, android.view.View topGrad, android.widget.TextView undoOpn) {
    super(bindingComponent, root, localFieldCount);
    this.subHeadingContainer = subHeadingContainer;
    this.singleActionContainerImg = singleActionContainerImg;
    this.undoOpn = undoOpn;
    this.defaultActionContainer = defaultActionContainer;
    this.mainHeading = mainHeading;
    this.playNowRefOriginalText = playNowRefOriginalText;
    this.playNowRefOriginal = playNowRefOriginal;
    this.billboardVideoView = billboardVideoView;
    this.singleActionSmallText = singleActionSmallText;
    this.feedbackActionContainer = feedbackActionContainer;
    this.botGrad = botGrad;
    this.singleActionContainer = singleActionContainer;
    this.feedbackActionContainerUndo = feedbackActionContainerUndo;
    this.subscribedImage = subscribedImage;
    this.topGrad = topGrad;
    this.timerText = timerText;
    this.singleActionTextName = singleActionTextName;
    this.contentLayout = contentLayout;
    this.likedOpn = likedOpn;
    this.subHeading = subHeading;
    this.dislikedOpn = dislikedOpn;
    this.singleActionContainerSmall = singleActionContainerSmall;
    this.billboardImageview = billboardImageview;
    this.playNowRef = playNowRef;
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
