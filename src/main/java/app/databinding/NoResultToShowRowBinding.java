/*
 * Gives a typed, final reference to the banner TextView of the no_result_to_show_row layout. A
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

public abstract class NoResultToShowRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView noResultBanner;

  protected NoResultToShowRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noResultBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultBanner = noResultBanner;
  }

  /**
   * Inflates R.layout.no_result_to_show_row through ViewDataBinding.p, forwarding the parent, the attach flag
   * and the optional component.
   */
  @NonNull
  public static NoResultToShowRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object dataBindingComponent) {
    // The result is cast to this class by the return type, so the layout must map to a subclass of
    // this binding; attachToParent false leaves adding the row to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.no_result_to_show_row, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static NoResultToShowRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }
}
