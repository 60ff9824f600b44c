/*
 * Declares the abstract binding for quote_share_fragment, holding final references to its views.
 * These are text views for the quote, author and chapter title, a list of background thumbnails, a
 * progress bar and a row of share-target layouts. There are no layout variables, getters or
 * setters, only views. The static inflate methods go through ViewDataBinding.inflateInternal,
 * which creates the concrete subclass for the layout, and that subclass passes every view to the
 * protected constructor.
 */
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
  /**
   * All view fields are public and final, read directly by callers and fixed once the constructor
   * returns.
   */
  public final android.widget.TextView authorNameTv;
  public final androidx.recyclerview.widget.RecyclerView backgroundThumbnailRv;
  public final android.widget.TextView changeStyleTittle;
  public final android.widget.TextView chapterTitleTv;
  public final android.widget.LinearLayout copyLinkLayout;
  public final android.widget.LinearLayout downloadLayoutBtn;
  public final android.widget.LinearLayout facebookLayout;
  public final android.widget.LinearLayout instaLayoutBtn;
  public final android.widget.LinearLayout moreLayoutBtn;
  public final android.widget.ImageView quoteImage;
  /**
   * A ProgressBar view; this class never changes its visibility, so callers control it.
   */
  public final android.widget.ProgressBar quoteLikePg;
  public final android.widget.TextView quoteTv;
  public final androidx.constraintlayout.widget.ConstraintLayout quotesLayout;
  public final android.widget.LinearLayout shareMoreLayout;
  public final android.widget.TextView shareToTittle;
  public final android.widget.LinearLayout styleLayout;
  public final android.widget.LinearLayout twitterLayoutBtn;
  public final android.widget.LinearLayout whatsappLayout;

  /**
   * The default component is looked up but not passed on; null goes to the overload below.
   */
  public static QuoteShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Both overloads end in the same inflateInternal call.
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
      int localFieldCount, android.widget.TextView authorNameTv, androidx.recyclerview.widget.RecyclerView backgroundThumbnailRv, android.widget.TextView changeStyleTittle, android.widget.TextView chapterTitleTv, android.widget.LinearLayout copyLinkLayout,
      android.widget.LinearLayout downloadLayoutBtn, android.widget.LinearLayout facebookLayout, android.widget.LinearLayout instaLayoutBtn, android.widget.LinearLayout moreLayoutBtn, android.widget.ImageView quoteImage,
      android.widget.ProgressBar quoteLikePg, android.widget.TextView quoteTv, androidx.constraintlayout.widget.ConstraintLayout quotesLayout, android.widget.LinearLayout shareMoreLayout, android.widget.TextView shareToTittle,
      android.widget.LinearLayout styleLayout, android.widget.LinearLayout twitterLayoutBtn, android.widget.LinearLayout whatsappLayout) {
    // ViewDataBinding keeps the component and root and uses localFieldCount to size its
    // observed-field tracking; Java requires this call first, so the view fields are assigned only
    // afterwards.
    super(bindingComponent, root, localFieldCount);
    // Each parameter is stored under the field of the same name, and the parameter list matches
    // the field declaration order one for one.
    this.authorNameTv = authorNameTv;
    this.backgroundThumbnailRv = backgroundThumbnailRv;
    this.changeStyleTittle = changeStyleTittle;
    this.chapterTitleTv = chapterTitleTv;
    this.copyLinkLayout = copyLinkLayout;
    this.downloadLayoutBtn = downloadLayoutBtn;
    this.facebookLayout = facebookLayout;
    this.instaLayoutBtn = instaLayoutBtn;
    this.moreLayoutBtn = moreLayoutBtn;
    this.quoteImage = quoteImage;
    this.quoteLikePg = quoteLikePg;
    this.quoteTv = quoteTv;
    this.quotesLayout = quotesLayout;
    this.shareMoreLayout = shareMoreLayout;
    this.shareToTittle = shareToTittle;
    this.styleLayout = styleLayout;
    this.twitterLayoutBtn = twitterLayoutBtn;
    // Nothing checks the views for null here, so whatever the subclass passes is stored as given.
    this.whatsappLayout = whatsappLayout;
  }

}
