/*
 * Exposes the views of the recent search history row layout: a clear text, an expand icon and its
 * layout, a TagContainerLayout and an image. inflate forwards the default component to
 * inflateWithComponent, which inflates R.layout.recent_serach_history_row under the given parent
 * and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.ui.androidtagview.TagContainerLayout;

public abstract class RecentSearchRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearRecent;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout expandLayout;

  /**
   * Despite the field name, this is a TagContainerLayout from the app's ui package, not a platform
   * ChipGroup.
   */
  @NonNull
  public final TagContainerLayout historyChipGroup;

  @NonNull
  public final ImageView imageView;

  protected RecentSearchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearRecent, ImageView expandIcon, LinearLayout expandLayout,
      TagContainerLayout historyChipGroup, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearRecent = clearRecent;
    this.expandIcon = expandIcon;
    this.expandLayout = expandLayout;
    this.historyChipGroup = historyChipGroup;
    this.imageView = imageView;
  }

  @NonNull
  public static RecentSearchRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast fails with ClassCastException unless the layout's binding is a subclass of this
    // type.
    return (RecentSearchRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recent_serach_history_row, parent, attachToParent, component);
  }

  @NonNull
  public static RecentSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return RecentSearchRowBinding.inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
