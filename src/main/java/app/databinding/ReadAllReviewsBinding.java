/*
 * Binds read_all_reviews_fragment_layout. It has a header layout with title, rating text and a
 * star icon, plus a close icon, a SwipeRefreshLayout, the reviews RecyclerView, an empty-state
 * text, a separator, an image card and a ConstraintLayout. inflateView inflates the layout with
 * the caller's parent and attach flag. The data binding library then hands the located views to
 * the protected constructor, which stores each in a final field.
 */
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

public abstract class ReadAllReviewsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final CardView showImageWrapper;

  @NonNull
  public final ImageView ratingSingleStar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View sep1;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView reviewsList;

  /**
   * A SwipeRefreshLayout, so pull-to-refresh listeners and the refreshing state are set through
   * this field.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView ratingAndReviews;

  @NonNull
  public final TextView titleText;

  protected ReadAllReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, ConstraintLayout frameLayout2, TextView titleText,
      TextView ratingAndReviews, ImageView ratingSingleStar, SwipeRefreshLayout refreshLayout, View sep1,
      RecyclerView reviewsList, ImageView closeIcon, CardView showImageWrapper, TextView emptyText) {
    // Parameters come in a different order from the field declarations, so match them by name when
    // editing this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.frameLayout2 = frameLayout2;
    this.titleText = titleText;
    this.ratingAndReviews = ratingAndReviews;
    this.ratingSingleStar = ratingSingleStar;
    this.refreshLayout = refreshLayout;
    this.sep1 = sep1;
    this.reviewsList = reviewsList;
    this.closeIcon = closeIcon;
    this.showImageWrapper = showImageWrapper;
    this.emptyText = emptyText;
  }

  @NonNull
  public static ReadAllReviewsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies LayoutParams even when attachToParent is false. With true, the root is also
    // added to parent, and the binding is still returned.
    return ViewDataBinding.<ReadAllReviewsBinding>inflateInternal(inflater, R.layout.read_all_reviews_fragment_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ReadAllReviewsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
