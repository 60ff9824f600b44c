package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.f_2;
import androidx.databinding.g_2;

import com.prinelix.novel.R;

/**
 * Binding for the item_store_help layout. It exposes only the help Button.
 */
public abstract class ItemStoreHelpBinding extends g_2 {
  @NonNull
  public final Button helpButton;

  protected ItemStoreHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button helpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpButton = helpButton;
  }

  /**
   * Inflates R.layout.item_store_help through g_2.p, with the parent and attach flag unchanged.
   */
  @NonNull
  public static ItemStoreHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object dataBindingComponent) {
    return g_2.p(inflater, R.layout.item_store_help, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static ItemStoreHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // f_2.d() is called first, then the call delegates with a null binding component.
    f_2.d();
    return inflate(inflater, parent, attachToParent, null);
  }
}
