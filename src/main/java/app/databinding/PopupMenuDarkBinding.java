/*
 * Wraps the one RecyclerView of layout_popup_menu_dark. Both inflate overloads produce a detached
 * view, and the one-argument form supplies a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class PopupMenuDarkBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView menuRecyclerView;

  /**
   * Only menuRecyclerView is stored; root and field count go to ViewDataBinding.
   */
  protected PopupMenuDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuRecyclerView = menuRecyclerView;
  }

  @NonNull
  public static PopupMenuDarkBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PopupMenuDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated view has no parent, so it gets no root-level layout
    // parameters from one.
    return (PopupMenuDarkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_popup_menu_dark, null, false, component);
  }
}
