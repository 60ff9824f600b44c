/*
 * Binds the tag_view layout, exposing a tag TextView and a cross ImageView. Callers inflate it
 * through inflateView with a parent and attach flag, and the protected constructor stores both
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class TagViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final TextView tagText;

  protected TagViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCross, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once to a final field.
    this.imgCross = imgCross;
    this.tagText = tagText;
  }

  @NonNull
  public static TagViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies LayoutParams; with true, the inflated root
    // is also added to it.
    return ViewDataBinding.<TagViewBinding>inflateInternal(inflater, R.layout.tag_view, parent, attachToParent, component);
  }

  @NonNull
  public static TagViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
