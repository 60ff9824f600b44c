/*
 * Binds the player_feed_more_from_creator_invisible_item_row layout without exposing any views. It
 * serves only to inflate that layout and hand back its root through the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class PlayerFeedCreatorRowBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the binding keeps no view fields.
   */
  protected PlayerFeedCreatorRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayerFeedCreatorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlayerFeedCreatorRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.player_feed_more_from_creator_invisible_item_row, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with a null component.
   */
  @NonNull
  public static PlayerFeedCreatorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
