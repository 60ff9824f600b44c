/*
 * Holds the views of one playback-speed option row: a check-mark image, the speed label and the
 * LinearLayout around them. inflate builds the binding from R.layout.playback_speed_row. The
 * three-argument form passes a null component to the four-argument form, whose inflateInternal
 * call adds the view to root only when attachToRoot is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class PlaybackSpeedRowBinding extends ViewDataBinding {
  public final ImageView checkedSpeed;

  public final TextView speedText;

  public final LinearLayout playbackSpeedControl;

  /**
   * Parameters run image, layout, text, which differs from the field order; all three types
   * differ, so a misordered call fails to compile.
   */
  protected PlaybackSpeedRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkedSpeed, LinearLayout playbackSpeedControl, TextView speedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedSpeed = checkedSpeed;
    this.playbackSpeedControl = playbackSpeedControl;
    this.speedText = speedText;
  }

  public static PlaybackSpeedRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PlaybackSpeedRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PlaybackSpeedRowBinding>inflateInternal(inflater, R.layout.playback_speed_row, root, attachToRoot, component);
  }
}
