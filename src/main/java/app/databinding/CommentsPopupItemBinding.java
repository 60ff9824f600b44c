/*
 * Holds typed references to the three views of the menu_item_popup_comments layout: divEnd,
 * itemIcon and itemText. The three-argument inflate passes a null component to the four-argument
 * form, which inflates the layout through inflateInternal and casts the resulting binding to this
 * type.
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

public abstract class CommentsPopupItemBinding extends ViewDataBinding {

  @NonNull
  public final View divEnd;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  /**
   * Stores the views a subclass passes in. None of the fields changes after construction.
   */
  protected CommentsPopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divEnd, ImageView itemIcon, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divEnd = divEnd;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @NonNull
  public static CommentsPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CommentsPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for R.layout.menu_item_popup_comments, and the cast
    // expects that binding to extend this class.
    return (CommentsPopupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_item_popup_comments, root, attachToRoot, component);
  }
}
