/*
 * Exposes the views of the UPI collect timer screen: a timer FrameLayout, title and message texts,
 * a divider, a Lottie loading animation and a timer TextView. Callers update them directly,
 * because nothing here holds a countdown.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prinelix.novel.R;

public abstract class UpiCollectTimerBinding extends ViewDataBinding {
   public final FrameLayout timerContainer;
   public final TextView titleText;
   public final TextView messageText;
   public final View divider;
   /**
    * The Lottie view animates only once playAnimation is called or autoPlay is set in the layout.
    */
   public final LottieAnimationView loadingAnimation;
   /**
    * Like any view here, tvTimer must be updated on the main thread.
    */
   public final TextView tvTimer;

   protected UpiCollectTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout timerContainer, TextView titleText, TextView messageText, View divider, LottieAnimationView loadingAnimation, TextView tvTimer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.timerContainer = timerContainer;
      this.titleText = titleText;
      this.messageText = messageText;
      this.divider = divider;
      this.loadingAnimation = loadingAnimation;
      this.tvTimer = tvTimer;
   }

   /**
    * Inflates with no parent and without attaching; the caller must place the returned root.
    */
   public static UpiCollectTimerBinding inflate(LayoutInflater inflater, Object component) {
      return (UpiCollectTimerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.upi_collect_timer_frag, null, false, component);
   }

   /**
    * Forwards with a null component.
    */
   public static UpiCollectTimerBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, (Object)null);
   }
}
