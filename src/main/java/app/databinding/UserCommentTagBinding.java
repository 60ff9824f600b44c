/*
 * Binds user_comment_tag_suggestion_raw, exposing a circular avatar image and a user name
 * TextView. Callers inflate it through inflateView with their parent and attach flag, and the
 * protected constructor stores both views in final fields.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public abstract class UserCommentTagBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView userAvatar;

  @NonNull
  public final TextView userName;

  protected UserCommentTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView userAvatar, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once.
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @NonNull
  public static UserCommentTagBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies the root's LayoutParams even when attachToParent is false. Pass false when a
    // RecyclerView adapter will attach the view itself.
    return ViewDataBinding.<UserCommentTagBinding>inflateInternal(inflater, R.layout.user_comment_tag_suggestion_raw, parent, attachToParent, component);
  }

  @NonNull
  public static UserCommentTagBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
