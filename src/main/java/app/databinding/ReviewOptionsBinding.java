package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Abstract binding holding four option containers.
 */
public abstract class ReviewOptionsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout firstOption;

  @NonNull
  public final FrameLayout fourthOption;

  @NonNull
  public final FrameLayout secondOption;

  @NonNull
  public final FrameLayout thirdOption;

  /**
   * Parameters run first to fourth, unlike the alphabetical field order; subclasses pass them
   * positionally.
   */
  protected ReviewOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout firstOption, FrameLayout secondOption, FrameLayout thirdOption,
      FrameLayout fourthOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
  }

  /**
   * Inflates R.layout.review_options, attaching to parent only when attachToParent is true.
   */
  @NonNull
  public static ReviewOptionsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ReviewOptionsBinding>inflateInternal(inflater, R.layout.review_options, parent, attachToParent, component);
  }

  /**
   * Uses the default DataBindingComponent.
   */
  @NonNull
  public static ReviewOptionsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
