/*
 * Gives a typed, final reference to the single title TextView of the episode_list_item layout. A
 * concrete subclass passes it to the protected constructor after ViewDataBinding takes the
 * component, root and local field count, and the three-argument inflate funnels into the
 * four-argument one that inflates the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class EpisodeListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected EpisodeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * Inflates R.layout.episode_list_item through ViewDataBinding.p, forwarding the parent, the attach flag and
   * an optional component.
   */
  @NonNull
  public static EpisodeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object dataBindingComponent) {
    // With attachToParent false the parent only supplies layout params, and the caller adds the
    // returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.episode_list_item, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static EpisodeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }
}
