/*
 * Gives a typed, final reference to the chip TextView of the language_selection_chip layout. A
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

public abstract class LanguageSelectionChipBinding extends ViewDataBinding {
  @NonNull
  public final TextView chipText;

  protected LanguageSelectionChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipText = chipText;
  }

  /**
   * Inflates R.layout.language_selection_chip through ViewDataBinding.p, forwarding the parent, the attach
   * flag and the optional component.
   */
  @NonNull
  public static LanguageSelectionChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object dataBindingComponent) {
    // attachToParent true adds the chip to parent at once; false only borrows parent's layout
    // params, leaving the caller to add it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.language_selection_chip, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static LanguageSelectionChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }
}
