/*
 * Binds sleep_timer_controls_fragment, whose one exposed view is the sleep timer RecyclerView.
 * inflateView takes the caller's parent and attach flag, and the protected constructor stores the
 * list.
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

public abstract class SleepTimerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sleepTimerRv;

  protected SleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sleepTimerRv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once; the field is final.
    this.sleepTimerRv = sleepTimerRv;
  }

  @NonNull
  public static SleepTimerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies the root's LayoutParams. With attachToParent true, the root is also added to
    // parent.
    return ViewDataBinding.<SleepTimerBinding>inflateInternal(inflater, R.layout.sleep_timer_controls_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static SleepTimerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
