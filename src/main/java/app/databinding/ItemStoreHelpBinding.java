/*
 * Gives a typed, final reference to the help Button of the item_store_help layout. A concrete
 * subclass supplies it through the protected constructor after ViewDataBinding takes the
 * component, root and local field count; the three-argument inflate funnels into the four-argument
 * one that inflates the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ItemStoreHelpBinding extends ViewDataBinding {
  @NonNull
  public final Button helpButton;

  protected ItemStoreHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button helpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpButton = helpButton;
  }

  /**
   * Inflates R.layout.item_store_help through ViewDataBinding.p, with the parent and attach flag unchanged.
   */
  @NonNull
  public static ItemStoreHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object dataBindingComponent) {
    // With attachToParent false the root keeps parent's layout params but is not added, so the
    // caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_store_help, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static ItemStoreHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }
}
