/*
 * Holds the views of the pocket_vip_award_frag layout: images, a label, a gradient view, a
 * continue button and a CircularImageView. A subclass constructor supplies each view. The static
 * inflate methods inflate the layout with no parent through ViewDataBinding.inflateInternal and
 * cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

/**
 * Binding for the award fragment. goldenGrad is typed as a plain View.
 */
public abstract class PocketVipAwardFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView award;

  @NonNull
  public final TextView congratsLabel;

  /**
   * Only View-level methods are available on goldenGrad without a cast.
   */
  @NonNull
  public final View goldenGrad;

  @NonNull
  public final ImageView pocketBadge;

  @NonNull
  public final Button vipContinueBtn;

  @NonNull
  public final CircularImageView vipUserImage;

  /**
   * The three image arguments, award, pocketBadge and vipUserImage, are matched by position
   * only.
   */
  protected PocketVipAwardFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView award, TextView congratsLabel, View goldenGrad, ImageView pocketBadge,
      Button vipContinueBtn, CircularImageView vipUserImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.award = award;
    this.congratsLabel = congratsLabel;
    this.goldenGrad = goldenGrad;
    this.pocketBadge = pocketBadge;
    this.vipContinueBtn = vipContinueBtn;
    this.vipUserImage = vipUserImage;
  }

  /**
   * With a null parent and attachToRoot false, the root is returned unattached for the caller to
   * place.
   */
  @NonNull
  public static PocketVipAwardFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PocketVipAwardFragBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pocket_vip_award_frag, null, false, component);
  }

  /**
   * Delegates to the two-argument overload, passing a null component.
   */
  @NonNull
  public static PocketVipAwardFragBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
