/*
 * Holds the container frame, a progress bar and a content frame of the fragment_walkthrough
 * layout. Its inflate overloads take no parent: the one-argument form passes a null component to
 * the two-argument form. The two-argument form calls inflateInternal with a null root and
 * attachToRoot set to false, so the caller must add the returned root view to a parent itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class FragmentWalkthroughBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ProgressBar genericMainProgressbar;

  public final FrameLayout contentFrame;

  protected FragmentWalkthroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressBar genericMainProgressbar, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.genericMainProgressbar = genericMainProgressbar;
    this.contentFrame = contentFrame;
  }

  public static FragmentWalkthroughBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static FragmentWalkthroughBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root, LayoutInflater ignores the layout_ attributes of the root element until
    // the view is added to a parent with its own parameters.
    return (FragmentWalkthroughBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_walkthrough, null, false, component);
  }
}
