package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This class can be used to reference views and data from layouts.
 */
public abstract class QuoteShareBinding extends ViewDataBinding {
  public final android.widget.TextView headerText;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final android.widget.TextView shareLabel;
  public final android.widget.TextView titleText;
  public final android.widget.LinearLayout shareContainer;
  public final android.widget.LinearLayout whatsappButton;
  public final android.widget.LinearLayout instagramButton;
  public final android.widget.LinearLayout facebookButton;
  public final android.widget.LinearLayout twitterButton;
  public final android.widget.ImageView quoteImage;
  public final android.widget.ProgressBar progressBar;
  public final android.widget.TextView captionText;
  public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
  public final android.widget.LinearLayout footerLayout;
  public final android.widget.TextView footerText;
  public final android.widget.LinearLayout copyButton;
  public final android.widget.LinearLayout moreButton;
  public final android.widget.LinearLayout closeButton;

  /**
   * The default component is looked up but not passed on; null goes to the overload below.
   */
  public static QuoteShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates views in quote_share_fragment.
   * @return A new QuoteShareBinding
   */
  public static QuoteShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The layout resource determines which concrete subclass is created and returned as
    // QuoteShareBinding.
    return ViewDataBinding.inflateInternal(inflater, com.prinelix.novel.R.layout.quote_share_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Fields are final and set only here, so every view has to be supplied when the binding is
   * built.
   */
  protected QuoteShareBinding(Object bindingComponent, View root,
      int localFieldCount, android.widget.TextView headerText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView shareLabel, android.widget.TextView titleText, android.widget.LinearLayout shareContainer,
      android.widget.LinearLayout whatsappButton, android.widget.LinearLayout instagramButton, android.widget.LinearLayout facebookButton, android.widget.LinearLayout twitterButton, android.widget.ImageView quoteImage,
      android.widget.ProgressBar progressBar, android.widget.TextView captionText, androidx.constraintlayout.widget.ConstraintLayout cardLayout, android.widget.LinearLayout footerLayout, android.widget.TextView footerText,
      android.widget.LinearLayout copyButton, android.widget.LinearLayout moreButton, android.widget.LinearLayout closeButton) {
    super(bindingComponent, root, localFieldCount);
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.shareLabel = shareLabel;
    this.titleText = titleText;
    this.shareContainer = shareContainer;
    this.whatsappButton = whatsappButton;
    this.instagramButton = instagramButton;
    this.facebookButton = facebookButton;
    this.twitterButton = twitterButton;
    this.quoteImage = quoteImage;
    this.progressBar = progressBar;
    this.captionText = captionText;
    this.cardLayout = cardLayout;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.copyButton = copyButton;
    this.moreButton = moreButton;
    this.closeButton = closeButton;
  }

}
