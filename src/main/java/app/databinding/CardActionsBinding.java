/*
 * Holds final, typed references to eleven views of a card layout: two ConstraintLayout cards, a
 * content area, background, arrow and icon images, title, subtitle and timer texts, and a button.
 * It declares no inflate method, so instances come from a concrete subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardActionsBinding extends ViewDataBinding {
  public final Button btn;

  public final ConstraintLayout firstCard;

  public final ConstraintLayout secondCard;

  public final ConstraintLayout contentArea;

  public final ImageView ivBackground;

  public final ImageView ivBottomArrow;

  public final ImageView ivIcon;

  public final ImageView ivTopArrow;

  public final TextView tvSubTitle;

  public final TextView tvTimerText;

  public final TextView tvTitle;

  /**
   * Arguments bind by position; the three ConstraintLayouts, four ImageViews and three TextViews
   * each share a type, so a misordered subclass call compiles yet swaps fields.
   */
  protected CardActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, ConstraintLayout firstCard, ConstraintLayout secondCard,
      ConstraintLayout contentArea, ImageView ivBackground, ImageView ivBottomArrow, ImageView ivIcon,
      ImageView ivTopArrow, TextView tvSubTitle, TextView tvTimerText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.contentArea = contentArea;
    this.ivBackground = ivBackground;
    this.ivBottomArrow = ivBottomArrow;
    this.ivIcon = ivIcon;
    this.ivTopArrow = ivTopArrow;
    this.tvSubTitle = tvSubTitle;
    this.tvTimerText = tvTimerText;
    this.tvTitle = tvTitle;
  }
}
