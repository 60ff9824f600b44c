/*
 * Abstract binding holder that keeps ten views of one layout as final public fields: two
 * ConstraintLayouts, an EditText, three ImageViews and four TextViews. A subclass constructor
 * fills each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintEditBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final EditText searchEditText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ImageView closeIcon;

  public final TextView titleText2;

  public final TextView subtitleText;

  public final TextView counterText;

  public final TextView hintText;

  /**
   * Only a subclass can call this, and it must pass the views in this exact order. Four parameters
   * are TextViews and three are ImageViews, so a swapped pair of same-typed arguments still
   * compiles and wires the wrong view to a field.
   */
  protected ConstraintEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, EditText searchEditText,
      ImageView leftIcon, ImageView rightIcon, ImageView closeIcon, TextView titleText2,
      TextView subtitleText, TextView counterText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.searchEditText = searchEditText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.closeIcon = closeIcon;
    this.titleText2 = titleText2;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
    this.hintText = hintText;
  }
}
