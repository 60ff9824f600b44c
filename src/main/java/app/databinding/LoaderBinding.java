/*
 * Wraps a layout whose only referenced view is a ProgressBar. The three-argument inflate passes a
 * null component on to the four-argument one. That overload inflates R.layout.just_a_loader
 * through ViewDataBinding and returns the binding the layout produces.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class LoaderBinding extends ViewDataBinding {
  public final ProgressBar genericCommentProgressbar;

  protected LoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar genericCommentProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericCommentProgressbar = genericCommentProgressbar;
  }

  public static LoaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static LoaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If that binding is not a LoaderBinding, the cast on return throws ClassCastException.
    return ViewDataBinding.<LoaderBinding>inflateInternal(inflater, R.layout.just_a_loader, root, attachToRoot, component);
  }
}
