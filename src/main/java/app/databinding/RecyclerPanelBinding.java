/*
 * Holds the views of a selection panel: an action bar frame with a back button, a search bar
 * frame, a label, two RecyclerViews, a ProgressBar, and a continue button inside its own frame. A
 * subclass supplies the views to the protected constructor, which stores them in public final
 * fields. Nothing here inflates a layout or binds data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
  /**
   * actionBar, buttonContainer and searchBarContainer are all FrameLayouts, taken in that
   * constructor order, so mixing them up still compiles.
   */
  public final FrameLayout actionBar;

  public final ImageView backButton;

  public final FrameLayout buttonContainer;

  public final Button continueBtn;

  public final FrameLayout searchBarContainer;

  public final TextView selectShowLabel;

  public final ProgressBar showLikePg;

  public final RecyclerView selectedShowRv;

  public final RecyclerView superShowRv;

  /**
   * Parameter order puts selectedShowRv before showLikePg, unlike the field order; both recycler views
   * share a type, so swapping them would compile.
   */
  protected RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionBar, ImageView backButton, FrameLayout buttonContainer, Button continueBtn,
      FrameLayout searchBarContainer, TextView selectShowLabel, RecyclerView selectedShowRv, ProgressBar showLikePg,
      RecyclerView superShowRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.buttonContainer = buttonContainer;
    this.continueBtn = continueBtn;
    this.searchBarContainer = searchBarContainer;
    this.selectShowLabel = selectShowLabel;
    this.showLikePg = showLikePg;
    this.selectedShowRv = selectedShowRv;
    this.superShowRv = superShowRv;
  }
}
