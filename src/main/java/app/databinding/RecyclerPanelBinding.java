package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the frames, button, title, progress bar and two recycler views of a panel layout.
 */
public abstract class RecyclerPanelBinding extends ViewDataBinding {
  public final FrameLayout topFrame;

  public final ImageView imageView;

  public final FrameLayout middleFrame;

  public final Button actionButton;

  public final FrameLayout bottomFrame;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final RecyclerView listView;

  public final RecyclerView secondListView;

  /**
   * Parameter order puts listView before progressBar, unlike the field order; both recycler views
   * share a type, so swapping them would compile.
   */
  protected RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout topFrame, ImageView imageView, FrameLayout middleFrame, Button actionButton,
      FrameLayout bottomFrame, TextView titleText, RecyclerView listView, ProgressBar progressBar,
      RecyclerView secondListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topFrame = topFrame;
    this.imageView = imageView;
    this.middleFrame = middleFrame;
    this.actionButton = actionButton;
    this.bottomFrame = bottomFrame;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.listView = listView;
    this.secondListView = secondListView;
  }
}
