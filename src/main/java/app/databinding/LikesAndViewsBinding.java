/*
 * Holds the views of a rating-and-views counter: a count text, a star icon, a divider text, a
 * views number, a views label and a views icon. The static inflate methods build the binding from
 * R.layout.likes_and_views_container through ViewDataBinding. The constructor stores each
 * subclass-supplied view in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class LikesAndViewsBinding extends ViewDataBinding {
  public final TextView countText;

  public final ImageView rateStar;

  public final TextView divider2;

  public final TextView numberOfViews;

  public final TextView viewsText;

  public final ImageView viewsIcon;

  /**
   * Parameters follow a different order from the fields, and four of them are TextViews, so a
   * swapped TextView argument still compiles.
   */
  protected LikesAndViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, TextView divider2, TextView numberOfViews, ImageView rateStar,
      TextView viewsText, ImageView viewsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.rateStar = rateStar;
    this.divider2 = divider2;
    this.numberOfViews = numberOfViews;
    this.viewsText = viewsText;
    this.viewsIcon = viewsIcon;
  }

  public static LikesAndViewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static LikesAndViewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If the binding produced for this layout is not a LikesAndViewsBinding, the cast on return
    // throws ClassCastException.
    return ViewDataBinding.<LikesAndViewsBinding>inflateInternal(inflater, R.layout.likes_and_views_container, root, attachToRoot, component);
  }
}
