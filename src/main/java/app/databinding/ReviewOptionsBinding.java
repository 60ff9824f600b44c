/*
 * Binds the review_options layout, exposing four FrameLayouts: delete and edit actions and two
 * option rows. Callers inflate it through inflateView, and the protected constructor stores the
 * views.
 */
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

public abstract class ReviewOptionsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout deleteReview;

  @NonNull
  public final FrameLayout optionsRow2;

  @NonNull
  public final FrameLayout editReview;

  @NonNull
  public final FrameLayout optionsRow1;

  protected ReviewOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout deleteReview, FrameLayout editReview, FrameLayout optionsRow1,
      FrameLayout optionsRow2) {
    // Parameters are delete, edit, row 1, row 2, while the fields are declared in a different
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteReview = deleteReview;
    this.editReview = editReview;
    this.optionsRow1 = optionsRow1;
    this.optionsRow2 = optionsRow2;
  }

  @NonNull
  public static ReviewOptionsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent is used only for the root's LayoutParams; with true, the
    // root is added to it as well.
    return ViewDataBinding.<ReviewOptionsBinding>inflateInternal(inflater, R.layout.review_options, parent, attachToParent, component);
  }

  @NonNull
  public static ReviewOptionsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
