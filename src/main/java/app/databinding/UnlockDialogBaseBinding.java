/*
 * Gives code for the rewarded-video unlock sheet typed, final access to its views: the button, the
 * close, coin and padlock images, the balance and unlock-cost texts, the title and a plain view. A
 * concrete subclass locates these in the inflated tree and passes them in a single constructor
 * call, and nothing here changes them afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the sheet_rewarded_video_unlock layout.
 */
public abstract class UnlockDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView closeDialogImg;

  @NonNull
  public final ImageView ivCoin1;

  @NonNull
  public final ImageView ivCoin2;

  @NonNull
  public final ImageView ivPadlock;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvCurrentBalanceValue;

  @NonNull
  public final TextView tvNeedToUnlock;

  @NonNull
  public final TextView tvNeedToUnlockValue;

  @NonNull
  public final TextView tvUnlockTitle;

  @NonNull
  public final View view1;

  /**
   * The eleven views arrive in a fixed order that the subclass call must match. Several share a
   * type, so a swapped pair would still compile.
   */
  protected UnlockDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      ImageView closeDialogImg,
      ImageView ivCoin1,
      ImageView ivCoin2,
      ImageView ivPadlock,
      TextView tvCurrentBalance,
      TextView tvCurrentBalanceValue,
      TextView tvNeedToUnlock,
      TextView tvNeedToUnlockValue,
      TextView tvUnlockTitle,
      View view1) {
    // The root and the local field count go to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.closeDialogImg = closeDialogImg;
    this.ivCoin1 = ivCoin1;
    this.ivCoin2 = ivCoin2;
    this.ivPadlock = ivPadlock;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvCurrentBalanceValue = tvCurrentBalanceValue;
    this.tvNeedToUnlock = tvNeedToUnlock;
    this.tvNeedToUnlockValue = tvNeedToUnlockValue;
    this.tvUnlockTitle = tvUnlockTitle;
    this.view1 = view1;
  }
}
