/*
 * Exposes four views of the placeholder layout as non-null final fields, set once by the protected
 * constructor. The two inflate overloads share one path. The short form supplies the library's
 * default component, and the long form inflates the layout through inflateInternal and returns the
 * binding typed to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Holds the views of the placeholder_image layout: an empty-state image and texts, and a retry
 * button.
 */
public abstract class PlaceholderImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView subText;

  protected PlaceholderImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage,
      TextView emptyText,
      Button retryButton,
      TextView subText) {
    // The local field count is passed through; these fields are views, not observed values.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.retryButton = retryButton;
    this.subText = subText;
  }

  @NonNull
  public static PlaceholderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers that have no component of their own get the
    // same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaceholderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null; with attachToRoot false, root only provides layout params.
    return ViewDataBinding.<PlaceholderImageBinding>inflateInternal(inflater, R.layout.placeholder_image, root, attachToRoot, component);
  }
}
