package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinelix.novel.R;

/**
 * Abstract binding for the all-reviews screen; field order differs from constructor order, so
 * assignments are matched by name.
 */
public abstract class ReadAllReviewsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in the order the concrete subclass passes them, not the field declaration
   * order; reordering one breaks that subclass's call.
   */
  protected ReadAllReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, ConstraintLayout contentLayout, TextView titleText,
      TextView subtitleText, ImageView avatarImage, SwipeRefreshLayout refreshLayout, View dividerView,
      RecyclerView reviewsList, ImageView closeIcon, CardView cardContainer, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.refreshLayout = refreshLayout;
    this.dividerView = dividerView;
    this.reviewsList = reviewsList;
    this.closeIcon = closeIcon;
    this.cardContainer = cardContainer;
    this.emptyText = emptyText;
  }

  /**
   * Inflates R.layout.read_all_reviews_fragment_layout; parent may be null when attachToParent is
   * false.
   */
  @NonNull
  public static ReadAllReviewsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ReadAllReviewsBinding>inflateInternal(inflater, R.layout.read_all_reviews_fragment_layout, parent, attachToParent, component);
  }

  /**
   * Delegates with the default DataBindingComponent.
   */
  @NonNull
  public static ReadAllReviewsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
