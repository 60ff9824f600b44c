/*
 * Wraps the single TextView of the tag_view_implicit layout and inflates that layout into a
 * binding. inflate forwards the default component to inflateWithComponent, which inflates under
 * the optional parent and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class TagViewBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView tagText;

  protected TagViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  @NonNull
  public static TagViewBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent and attachToParent false, the parent only supplies layout params, and the
    // caller must still add the root.
    return (TagViewBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.tag_view_implicit, parent, attachToParent, component);
  }

  @NonNull
  public static TagViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return TagViewBinding2.inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
