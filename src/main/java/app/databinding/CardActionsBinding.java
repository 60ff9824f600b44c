package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for three cards with four icons, three labels and one action button. There is one more
 * icon than there are cards or labels.
 */
public abstract class CardActionsBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ConstraintLayout firstCard;

  public final ConstraintLayout secondCard;

  public final ConstraintLayout thirdCard;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  /**
   * Argument order is positional, so a subclass that swaps two views of the same type would still
   * compile.
   */
  protected CardActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout firstCard, ConstraintLayout secondCard,
      ConstraintLayout thirdCard, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      ImageView fourthIcon, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }
}
