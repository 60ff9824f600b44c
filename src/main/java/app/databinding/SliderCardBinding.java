/*
 * Holds a CardView imageCarousalCard, a ConstraintLayout sliderContainer and a SliderView
 * imageSlider. With no inflate method of its own, it is created only through a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

public abstract class SliderCardBinding extends ViewDataBinding {

  @NonNull
  public final CardView imageCarousalCard;

  @NonNull
  public final ConstraintLayout sliderContainer;

  @NonNull
  public final SliderView imageSlider;

  /**
   * Arguments are assigned in the same order as the fields are declared.
   */
  protected SliderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imageCarousalCard, ConstraintLayout sliderContainer, SliderView imageSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCarousalCard = imageCarousalCard;
    this.sliderContainer = sliderContainer;
    this.imageSlider = imageSlider;
  }
}
