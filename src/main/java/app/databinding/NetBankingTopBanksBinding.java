/*
 * Gives typed access to the views of the top-banks net-banking layout: five circular image views,
 * five labels, a LinearLayout named banks, five row layouts, a frame and a separator. Both static
 * inflate methods inflate R.layout.checkout_option_netbanking_top_banks with no parent and without
 * attaching, so the caller must add the returned root to a view group itself. Each field is final
 * and is set once in the constructor from the views the subclass passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class NetBankingTopBanksBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView avatarImage1;

  @NonNull
  public final CircularImageView avatarImage2;

  @NonNull
  public final CircularImageView avatarImage3;

  @NonNull
  public final CircularImageView avatarImage4;

  @NonNull
  public final CircularImageView avatarImage5;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final LinearLayout banks;

  @NonNull
  public final FrameLayout bankFrame;

  @NonNull
  public final LinearLayout bankRow2;

  @NonNull
  public final LinearLayout bankRow3;

  @NonNull
  public final LinearLayout bankRow4;

  @NonNull
  public final LinearLayout bankRow5;

  @NonNull
  public final LinearLayout bankRow6;

  @NonNull
  public final View topBankSep;

  /**
   * Subclasses must pass the views in exactly this order. Many of the views share a type, so
   * swapping two labels or two rows would still compile and would only show up at runtime as the
   * wrong view being bound.
   */
  protected NetBankingTopBanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView avatarImage1, CircularImageView avatarImage2,
      CircularImageView avatarImage3, CircularImageView avatarImage4,
      CircularImageView avatarImage5, TextView label1, TextView label2, TextView label3,
      TextView label4, TextView label5, LinearLayout banks, FrameLayout bankFrame,
      LinearLayout bankRow2, LinearLayout bankRow3, LinearLayout bankRow4, LinearLayout bankRow5,
      LinearLayout bankRow6, View topBankSep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage1 = avatarImage1;
    this.avatarImage2 = avatarImage2;
    this.avatarImage3 = avatarImage3;
    this.avatarImage4 = avatarImage4;
    this.avatarImage5 = avatarImage5;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.banks = banks;
    this.bankFrame = bankFrame;
    this.bankRow2 = bankRow2;
    this.bankRow3 = bankRow3;
    this.bankRow4 = bankRow4;
    this.bankRow5 = bankRow5;
    this.bankRow6 = bankRow6;
    this.topBankSep = topBankSep;
  }

  @NonNull
  public static NetBankingTopBanksBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes from the XML are dropped, so the view gets
    // whatever layout params the caller's container supplies when the view is added.
    return (NetBankingTopBanksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.checkout_option_netbanking_top_banks, null, false, component);
  }

  @NonNull
  public static NetBankingTopBanksBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflateWithComponent with the component set on DataBindingUtil, which is null
    // when none was set.
    return NetBankingTopBanksBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
