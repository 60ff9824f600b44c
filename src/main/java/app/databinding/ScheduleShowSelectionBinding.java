/*
 * Abstract holder for the seventeen views of schedule_show_selection_row_triple: three show images
 * with their card wrappers, three fan avatars, five texts, a dot view and two frames. Callers get
 * an instance from either inflate method, and both delegate to ViewDataBinding.inflateInternal. A
 * concrete subclass passes each view to the protected constructor, which stores it in a final
 * public field.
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
public abstract class ScheduleShowSelectionBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it points at the same view for the
   * binding's life.
   */
  public final android.widget.ImageView showImage;
  public final android.view.View dot;
  public final android.widget.ImageView showImage3;
  public final android.widget.TextView recommendShowDesc;
  public final android.widget.ImageView showImage2;
  public final com.mikhaellopez.circularimageview.CircularImageView fan1;
  public final android.widget.TextView selectShowNumberText;
  public final android.widget.TextView rankingText;
  public final com.mikhaellopez.circularimageview.CircularImageView fan3;
  public final android.widget.FrameLayout topFansStrip;
  public final android.widget.FrameLayout addShow;
  public final androidx.cardview.widget.CardView showImageWrapper3;
  public final androidx.cardview.widget.CardView showImageWrapper2;
  public final com.mikhaellopez.circularimageview.CircularImageView fan2;
  public final android.widget.TextView totalUsers;
  public final android.widget.TextView showName;
  public final androidx.cardview.widget.CardView showImageWrapper;

  public static ScheduleShowSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fetches and discards the default component, then passes null as bindingComponent.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates views in schedule_show_selection_row_triple.
   * @return A new ScheduleShowSelectionBinding
   */
  public static ScheduleShowSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.prinelix.novel.R.layout.schedule_show_selection_row_triple, root, attachToRoot, bindingComponent);
  }

  /**
   * Parameters run in alphabetical order of field names, unlike the field declarations above, so a
   * caller must match this order position by position. Many share a type (five TextViews, three
   * ImageViews, three CardViews, three CircularImageViews), so swapping two of the same type still
   * compiles.
   */
  protected ScheduleShowSelectionBinding(Object bindingComponent, View root,
      int localFieldCount, android.widget.FrameLayout addShow, android.view.View dot, com.mikhaellopez.circularimageview.CircularImageView fan1, com.mikhaellopez.circularimageview.CircularImageView fan2,
      com.mikhaellopez.circularimageview.CircularImageView fan3, android.widget.TextView rankingText, android.widget.TextView recommendShowDesc, android.widget.TextView selectShowNumberText, android.widget.ImageView showImage, android.widget.ImageView showImage2,
      android.widget.ImageView showImage3, androidx.cardview.widget.CardView showImageWrapper, androidx.cardview.widget.CardView showImageWrapper2, androidx.cardview.widget.CardView showImageWrapper3, android.widget.TextView showName, android.widget.FrameLayout topFansStrip,
      android.widget.TextView totalUsers) {
    super(bindingComponent, root, localFieldCount);
    this.addShow = addShow;
    this.dot = dot;
    this.fan1 = fan1;
    this.fan2 = fan2;
    this.fan3 = fan3;
    this.rankingText = rankingText;
    this.recommendShowDesc = recommendShowDesc;
    this.selectShowNumberText = selectShowNumberText;
    this.showImage = showImage;
    this.showImage2 = showImage2;
    this.showImage3 = showImage3;
    this.showImageWrapper = showImageWrapper;
    this.showImageWrapper2 = showImageWrapper2;
    this.showImageWrapper3 = showImageWrapper3;
    this.showName = showName;
    this.topFansStrip = topFansStrip;
    this.totalUsers = totalUsers;
  }

}
