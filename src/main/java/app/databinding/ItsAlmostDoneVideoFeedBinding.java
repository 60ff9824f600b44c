/*
 * Exposes four TextViews of the its_almost_done_video_feed layout and inflates that layout. The
 * concrete binding matched to the layout maps the views and hands them to the protected
 * constructor in the order firstText, secondText, textView12, textView13.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Holds the labels of the its_almost_done_video_feed dialog: firstText leaves, stay stays.
 */
public abstract class ItsAlmostDoneVideoFeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  protected ItsAlmostDoneVideoFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText,
      TextView secondText,
      TextView textView12,
      TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  @NonNull
  public static ItsAlmostDoneVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItsAlmostDoneVideoFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller supplies the container, for
    // example a dialog's content view.
    return ViewDataBinding.<ItsAlmostDoneVideoFeedBinding>inflateInternal(inflater, R.layout.its_almost_done_video_feed, null, false, component);
  }
}
