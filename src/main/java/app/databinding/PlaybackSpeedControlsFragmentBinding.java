/*
 * Exposes the single RecyclerView of the playback speed layout as a non-null final field. A
 * concrete binding supplies it through the protected constructor. The two inflate overloads both
 * end in inflateInternal with this layout's id. The shorter overload fills in the library's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

/**
 * Holds the list of the playback_speed_controls_fragment layout.
 */
public abstract class PlaybackSpeedControlsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView playbackSpeedRv;

  protected PlaybackSpeedControlsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView playbackSpeedRv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and never reassigned, since the field is final.
    this.playbackSpeedRv = playbackSpeedRv;
  }

  @NonNull
  public static PlaybackSpeedControlsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes on the default component so that both overloads inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaybackSpeedControlsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, which must then be non-null for
    // that to happen.
    return ViewDataBinding.<PlaybackSpeedControlsFragmentBinding>inflateInternal(inflater, R.layout.playback_speed_controls_fragment, root, attachToRoot, component);
  }
}
