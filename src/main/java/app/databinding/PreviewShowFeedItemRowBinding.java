/*
 * Exposes the image, plays text and title views of the preview show feed row layout, and inflates
 * that layout as a binding. inflate forwards to inflateWithComponent with the default component.
 * That method inflates R.layout.preview_show_feed_item_row into parent when requested and casts
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class PreviewShowFeedItemRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView previewPlays;

  @NonNull
  public final TextView previewTitle;

  protected PreviewShowFeedItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage, TextView previewPlays, TextView previewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
    this.previewPlays = previewPlays;
    this.previewTitle = previewTitle;
  }

  @NonNull
  public static PreviewShowFeedItemRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Throws ClassCastException if the binding created for this layout is not a subclass of this
    // type. Passing attachToParent true with a null parent attaches nothing.
    return (PreviewShowFeedItemRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.preview_show_feed_item_row, parent, attachToParent, component);
  }

  @NonNull
  public static PreviewShowFeedItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return PreviewShowFeedItemRowBinding.inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
