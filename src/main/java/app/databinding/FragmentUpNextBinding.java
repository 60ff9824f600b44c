/*
 * Gives typed, final references to the progress bar and the RecyclerView of the fragment_up_next
 * layout. A concrete subclass passes them to the protected constructor after ViewDataBinding takes
 * the component, root and local field count; the three-argument inflate funnels into the
 * four-argument form, which inflates the layout and returns it as this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class FragmentUpNextBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar genericMainProgressbar;

  @NonNull
  public final RecyclerView upNextList;

  protected FragmentUpNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar genericMainProgressbar, RecyclerView upNextList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericMainProgressbar = genericMainProgressbar;
    this.upNextList = upNextList;
  }

  /**
   * Inflates R.layout.fragment_up_next through ViewDataBinding.p. The parent and attach flag pass through
   * unchanged.
   */
  @NonNull
  public static FragmentUpNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object dataBindingComponent) {
    // attachToParent true adds the root to parent; false leaves adding it to the caller while
    // still taking parent's layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_up_next, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static FragmentUpNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }
}
