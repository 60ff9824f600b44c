/*
 * Holds four TextViews that a concrete subclass passes in after mapping the inflated layout. There
 * is no inflate helper here, so instances come only from such a subclass or from DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the four labels of the library_show_remove layout.
 */
public abstract class FourLabelsBinding extends ViewDataBinding {
  @NonNull
  public final TextView leave;

  @NonNull
  public final TextView stay;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  /**
   * Each view is stored once as a final field and stays fixed for the life of the binding.
   */
  protected FourLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leave,
      TextView stay,
      TextView textView12,
      TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leave = leave;
    this.stay = stay;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }
}
