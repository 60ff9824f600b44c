/*
 * Gives typed, final references to the clear icon, query text and search icon of the
 * auto_suggest_row layout. A concrete subclass passes the resolved views to the protected
 * constructor after ViewDataBinding receives the component, root and local field count; the
 * three-argument inflate funnels into the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class AutoSuggestRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final AppCompatTextView query;

  @NonNull
  public final AppCompatImageView search;

  /**
   * clear and search are both AppCompatImageView, so the positional order matters: swapping them
   * compiles but wires each field to the other icon.
   */
  protected AutoSuggestRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView clear, AppCompatTextView query, AppCompatImageView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.query = query;
    this.search = search;
  }

  /**
   * Inflates R.layout.auto_suggest_row through ViewDataBinding.p. The parent and attach flag pass through
   * unchanged, and the component may be null.
   */
  @NonNull
  public static AutoSuggestRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object dataBindingComponent) {
    // Passing a parent with attachToParent false gives the root that parent's layout params
    // without adding it to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.auto_suggest_row, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static AutoSuggestRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }
}
