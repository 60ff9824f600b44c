/*
 * Wraps the single Button of the my_library_cta_animation layout and inflates that layout. Both
 * inflate overloads reach inflateInternal; the three-argument form passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class MyLibraryCtaBinding extends ViewDataBinding {
  public final Button libraryCta;

  protected MyLibraryCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button libraryCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libraryCta = libraryCta;
  }

  public static MyLibraryCtaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout name differs from the class name, so this id is the only link between the two.
    return ViewDataBinding.<MyLibraryCtaBinding>inflateInternal(inflater, R.layout.my_library_cta_animation, root, attachToRoot, component);
  }

  public static MyLibraryCtaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
