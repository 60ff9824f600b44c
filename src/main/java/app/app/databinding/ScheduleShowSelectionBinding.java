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
  public final android.widget.ImageView iconOne;
  public final android.view.View divider;
  public final android.widget.ImageView iconThree;
  public final android.widget.TextView nameTwo;
  public final android.widget.ImageView iconTwo;
  public final com.mikhaellopez.circularimageview.CircularImageView avatarOne;
  public final android.widget.TextView nameThree;
  public final android.widget.TextView nameOne;
  public final com.mikhaellopez.circularimageview.CircularImageView avatarThree;
  public final android.widget.FrameLayout overlay;
  public final android.widget.FrameLayout avatarHolder;
  public final androidx.cardview.widget.CardView cardThree;
  public final androidx.cardview.widget.CardView cardTwo;
  public final com.mikhaellopez.circularimageview.CircularImageView avatarTwo;
  public final android.widget.TextView footerText;
  public final android.widget.TextView label;
  public final androidx.cardview.widget.CardView cardOne;

  /**
   * The default component is looked up but not used; the call passes null on.
   */
  public static ScheduleShowSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates views in schedule_show_selection_row_triple.
   * @return A new ScheduleShowSelectionBinding
   */
  public static ScheduleShowSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates the three-column row layout; its binding subclass is picked by the resource id.
    return ViewDataBinding.inflateInternal(inflater, com.prinelix.novel.R.layout.schedule_show_selection_row_triple, root, attachToRoot, bindingComponent);
  }

  /**
   * The parameters go in layout order, grouped as avatars, names, icons and cards, each covering
   * three columns; the fields are assigned by name, so the declaration order of the fields does
   * not matter.
   */
  protected ScheduleShowSelectionBinding(Object bindingComponent, View root,
      int localFieldCount, android.widget.FrameLayout avatarHolder, android.view.View divider, com.mikhaellopez.circularimageview.CircularImageView avatarOne, com.mikhaellopez.circularimageview.CircularImageView avatarTwo,
      com.mikhaellopez.circularimageview.CircularImageView avatarThree, android.widget.TextView nameOne, android.widget.TextView nameTwo, android.widget.TextView nameThree, android.widget.ImageView iconOne, android.widget.ImageView iconTwo,
      android.widget.ImageView iconThree, androidx.cardview.widget.CardView cardOne, androidx.cardview.widget.CardView cardTwo, androidx.cardview.widget.CardView cardThree, android.widget.TextView label, android.widget.FrameLayout overlay,
      android.widget.TextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.avatarHolder = avatarHolder;
    this.divider = divider;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.nameThree = nameThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.label = label;
    this.overlay = overlay;
    this.footerText = footerText;
  }

}
