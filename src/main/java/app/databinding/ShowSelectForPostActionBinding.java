/*
 * Binds R.layout.show_select_for_post_action, exposing a back button frame, a book-count label and
 * a RecyclerView. inflateShowSelectForPostAction inflates it through
 * ViewDataBinding.inflateInternal, and the three-argument form forwards a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class ShowSelectForPostActionBinding extends ViewDataBinding {
  /**
   * backButton is a FrameLayout, not a Button or ImageView, so click listeners are set on the
   * frame itself.
   */
  public final FrameLayout backButton;

  public final TextView numberOfBooks;

  public final RecyclerView selectBookRv;

  protected ShowSelectForPostActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backButton, TextView numberOfBooks, RecyclerView selectBookRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.numberOfBooks = numberOfBooks;
    this.selectBookRv = selectBookRv;
  }

  public static ShowSelectForPostActionBinding inflateShowSelectForPostAction(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflateShowSelectForPostAction(inflater, root, attachToRoot, null);
  }

  public static ShowSelectForPostActionBinding inflateShowSelectForPostAction(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // root supplies the LayoutParams for the inflated root; when attachToRoot is true, the views
    // are also added to root immediately.
    return ViewDataBinding.inflateInternal(inflater, R.layout.show_select_for_post_action, root, attachToRoot, component);
  }
}
