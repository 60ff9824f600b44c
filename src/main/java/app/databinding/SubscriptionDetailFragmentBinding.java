/*
 * Gives typed, final references to the nine views of the subscription_detail_fragment layout: a
 * back button container, a RecyclerView, a SwipeRefreshLayout, a toolbar frame with its text, two
 * detail texts, the noFollowerView layout and a separator. A concrete subclass supplies them
 * through the protected constructor after ViewDataBinding takes the component, root and local
 * field count; the three-argument inflate funnels into the four-argument one that inflates the
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinelix.novel.R;

public abstract class SubscriptionDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final RecyclerView followRv;

  @NonNull
  public final SwipeRefreshLayout followSwpr;

  @NonNull
  public final FrameLayout followToolbar;

  @NonNull
  public final TextView followToolbarText;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final TextView followingTextDetail;

  @NonNull
  public final LinearLayout noFollowerView;

  /**
   * A plain View, so only View-level calls such as setVisibility are available without a cast.
   */
  @NonNull
  public final View sep1;

  /**
   * Three TextView arguments and two LinearLayouts sit in fixed positions; a swap of same-typed
   * views compiles but binds the wrong fields.
   */
  protected SubscriptionDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backButton, RecyclerView followRv, SwipeRefreshLayout followSwpr, FrameLayout followToolbar,
      TextView followToolbarText, TextView followingText, TextView followingTextDetail, LinearLayout noFollowerView,
      View sep1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.followRv = followRv;
    this.followSwpr = followSwpr;
    this.followToolbar = followToolbar;
    this.followToolbarText = followToolbarText;
    this.followingText = followingText;
    this.followingTextDetail = followingTextDetail;
    this.noFollowerView = noFollowerView;
    this.sep1 = sep1;
  }

  /**
   * Inflates R.layout.subscription_detail_fragment through ViewDataBinding.p. The parent and attachToParent
   * arguments are passed on unchanged. A null dataBindingComponent is accepted.
   */
  @NonNull
  public static SubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
    // attachToParent true adds the root to parent; false only borrows parent's layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.subscription_detail_fragment, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static SubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() is called before delegating, and the overload then passes null as the binding
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }
}
