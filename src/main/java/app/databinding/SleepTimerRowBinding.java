/*
 * Exposes the check icon and text of a sleep timer row layout, and inflates that layout into a
 * binding. inflate calls inflateWithComponent with the default component, which inflates
 * R.layout.sleep_timer_row and casts the result to this type.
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

public abstract class SleepTimerRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkedTime;

  @NonNull
  public final TextView sleepText;

  /**
   * Both fields are final, so one binding keeps the same two views for its whole life.
   */
  protected SleepTimerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkedTime, TextView sleepText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedTime = checkedTime;
    this.sleepText = sleepText;
  }

  @NonNull
  public static SleepTimerRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Throws ClassCastException if the layout's binding is not a subclass of this type.
    return (SleepTimerRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sleep_timer_row, parent, attachToParent, component);
  }

  @NonNull
  public static SleepTimerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return SleepTimerRowBinding.inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
