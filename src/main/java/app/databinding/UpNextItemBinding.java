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

/**
 * Holds the views of an up-next item: cover, title, divider, play icon, art container and the
 * nested list.
 */
public abstract class UpNextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final View continueReadingDivider;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * Every view is final and assigned once, in parameter order.
   */
  protected UpNextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionButton, TextView chapterTitle, View continueReadingDivider, ImageView episodeImage,
      FrameLayout tagContainer, RecyclerView tagRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.chapterTitle = chapterTitle;
    this.continueReadingDivider = continueReadingDivider;
    this.episodeImage = episodeImage;
    this.tagContainer = tagContainer;
    this.tagRecyclerView = tagRecyclerView;
  }

  @NonNull
  public static UpNextItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast depends on up_next_item_view producing this binding type. Parent is used for layout
    // parameters even when the view is not attached.
    return (UpNextItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.up_next_item_view, parent, attachToParent, component);
  }

  @NonNull
  public static UpNextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the DataBindingUtil default component, which may be null.
    return UpNextItemBinding.inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
