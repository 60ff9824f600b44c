/*
 * Holds the close icon, the body text and the enclosing ConstraintLayout of the
 * long_text_bottom_sheet layout. The protected constructor hands the component, root and local
 * field count to ViewDataBinding, then stores the three views in final fields. The three-argument
 * inflate passes a null component to the four-argument inflate, which calls inflateInternal with
 * R.layout.long_text_bottom_sheet and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class LongTextBottomSheetBinding extends ViewDataBinding {
  public final AppCompatImageView closeIcon;

  public final AppCompatTextView bodyText;

  public final ConstraintLayout sheetLayout;

  protected LongTextBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, AppCompatTextView bodyText, ConstraintLayout sheetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.bodyText = bodyText;
    this.sheetLayout = sheetLayout;
  }

  public static LongTextBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static LongTextBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot follow LayoutInflater.inflate rules. The cast fails if the resource
    // does not map to a subclass of this type.
    return (LongTextBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.long_text_bottom_sheet, root, attachToRoot, component);
  }
}
