package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout that has two RecyclerViews. mainRecycler and secondRecycler are
 * distinguished only by argument position.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RecyclerView mainRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final FrameLayout footerFrame;

  /**
   * Swapping the two RecyclerView arguments, or the two TextViews, still compiles but binds the
   * wrong views.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, RecyclerView mainRecycler, ProgressBar progressBar,
      ConstraintLayout contentLayout, ImageView imageView, TextView titleText,
      TextView subtitleText, LinearLayout bottomLayout, RecyclerView secondRecycler,
      FrameLayout footerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.mainRecycler = mainRecycler;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bottomLayout = bottomLayout;
    this.secondRecycler = secondRecycler;
    this.footerFrame = footerFrame;
  }
}
