/*
 * Exposes the views of the up-next item layout: cover and episode images, a title, a divider, an
 * art container and a nested RecyclerView. inflate passes the default component to
 * inflateWithComponent, which inflates R.layout.up_next_item_view under the optional parent and
 * casts the result. All six fields are final and are set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class UpNextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View continueReadingDivider;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final FrameLayout artContainer;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Subclasses must keep this parameter order. coverImage and episodeImage share a type, so
   * swapping them would compile but bind the wrong views.
   */
  protected UpNextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView titleText, View continueReadingDivider, ImageView episodeImage,
      FrameLayout artContainer, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.continueReadingDivider = continueReadingDivider;
    this.episodeImage = episodeImage;
    this.artContainer = artContainer;
    this.itemList = itemList;
  }

  @NonNull
  public static UpNextItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Throws ClassCastException unless the layout's binding is a subclass of this type.
    return (UpNextItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.up_next_item_view, parent, attachToParent, component);
  }

  @NonNull
  public static UpNextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return UpNextItemBinding.inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
