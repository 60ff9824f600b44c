/*
 * Gives a typed, final reference to the ProgressBar of the loader_layout layout. A concrete
 * subclass supplies it through the protected constructor after ViewDataBinding takes the
 * component, root and local field count; the three-argument inflate funnels into the four-argument
 * one that inflates the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class LoaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected LoaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * Inflates R.layout.loader_layout through ViewDataBinding.p, with the parent and attach flag passed through.
   */
  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object dataBindingComponent) {
    // With attachToParent false the root takes parent's layout params but is not added to it, so
    // the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.loader_layout, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }
}
