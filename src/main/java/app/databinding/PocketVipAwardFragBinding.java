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
 * Binding for the award fragment. dividerView is typed as a plain View.
 */
public abstract class PocketVipAwardFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView awardIcon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CircularImageView profileImage;

  /**
   * The three image arguments, avatarImage, awardIcon and profileImage, are matched by position
   * only.
   */
  protected PocketVipAwardFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView titleText, View dividerView, ImageView awardIcon,
      Button actionButton, CircularImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.awardIcon = awardIcon;
    this.actionButton = actionButton;
    this.profileImage = profileImage;
  }

  /**
   * This always inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static PocketVipAwardFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PocketVipAwardFragBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pocket_vip_award_frag, null, false, component);
  }

  /**
   * This overload passes a null binding component.
   */
  @NonNull
  public static PocketVipAwardFragBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
