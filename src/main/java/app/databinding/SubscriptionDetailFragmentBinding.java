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

/**
 * Binding for the subscription_detail_fragment layout. Each public field holds a view of that
 * layout, and the constructor sets every one once, so a field never changes after construction.
 */
public abstract class SubscriptionDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View divider;

  protected SubscriptionDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, RecyclerView list, SwipeRefreshLayout refreshLayout, FrameLayout frame,
      TextView titleView, TextView descriptionView, TextView actionView, LinearLayout footerLayout,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.frame = frame;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.actionView = actionView;
    this.footerLayout = footerLayout;
    this.divider = divider;
  }

  /**
   * Inflates R.layout.subscription_detail_fragment through ViewDataBinding.p. The parent and attachToParent
   * arguments are passed on unchanged. A null dataBindingComponent is accepted.
   */
  @NonNull
  public static SubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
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
