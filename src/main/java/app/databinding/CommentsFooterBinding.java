package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout_shimmer_loading_comments layout, a loading placeholder with no views of
 * its own to hold.
 */
public abstract class CommentsFooterBinding extends ViewDataBinding {
  protected CommentsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
