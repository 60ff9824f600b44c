package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.app.mobile.views.widgets.scratchcard.ScratchView;

/**
 * Abstract binding for the scratch card; it has no inflate helpers, so it is created only through
 * a subclass.
 */
public abstract class ScratchCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView scratchAmountText;

  @NonNull
  public final FrameLayout scratchContainer;

  @NonNull
  public final ImageView scratchImage;

  @NonNull
  public final ScratchView scratchView;

  @NonNull
  public final TextView secondaryText;

  /**
   * Parameter order differs from field order; subclasses pass views positionally, so reordering
   * here breaks them.
   */
  protected ScratchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText, FrameLayout scratchContainer,
      ScratchView scratchView, ImageView scratchImage, TextView hintText, TextView scratchAmountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.scratchContainer = scratchContainer;
    this.scratchView = scratchView;
    this.scratchImage = scratchImage;
    this.hintText = hintText;
    this.scratchAmountText = scratchAmountText;
  }
}
