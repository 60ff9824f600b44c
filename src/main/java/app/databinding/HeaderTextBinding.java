/*
 * Wraps the single TextView of R.layout.item_header_text_view, built through inflateHeaderText;
 * the three-argument form forwards with a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class HeaderTextBinding extends ViewDataBinding {
  public final TextView headerText;

  protected HeaderTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  public static HeaderTextBinding inflateHeaderText(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflateHeaderText(inflater, root, attachToRoot, null);
  }

  public static HeaderTextBinding inflateHeaderText(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout name does not match the class name, so this id is the only link between them; the
    // result is cast to HeaderTextBinding on return and fails if the layout's binding is another
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_header_text_view, root, attachToRoot, component);
  }
}
