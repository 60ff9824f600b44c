/*
 * Wraps one chapter row of R.layout.chapter_item, exposing its number, title, duration, date and
 * lock text views plus the ConstraintLayout root. inflateChapterItem builds it through
 * ViewDataBinding.inflateInternal, and the three-argument overload forwards a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ChapterItemBinding extends ViewDataBinding {
  public final TextView numberText;

  public final TextView titleText;

  public final TextView durationText;

  public final TextView dateText;

  public final ConstraintLayout rootLayout;

  public final TextView lockText;

  /**
   * The four leading TextView arguments share a type, so their order matters: numberText,
   * titleText, durationText, dateText.
   */
  protected ChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView numberText, TextView titleText, TextView durationText, TextView dateText,
      ConstraintLayout rootLayout, TextView lockText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberText = numberText;
    this.titleText = titleText;
    this.durationText = durationText;
    this.dateText = dateText;
    this.rootLayout = rootLayout;
    this.lockText = lockText;
  }

  public static ChapterItemBinding inflateChapterItem(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflateChapterItem(inflater, root, attachToRoot, null);
  }

  public static ChapterItemBinding inflateChapterItem(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When root is non-null it supplies the LayoutParams for the row even if attachToRoot is
    // false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chapter_item, root, attachToRoot, component);
  }
}
