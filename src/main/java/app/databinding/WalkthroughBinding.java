package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Binding for the walkthrough screen with two page containers, a dots row and next and skip
 * buttons.
 */
public abstract class WalkthroughBinding extends ViewDataBinding {
   public final ImageView backIcon;
   public final Barrier barrier;
   public final TextView counterText;
   public final TextView descriptionText;
   public final ImageView dotIcon;
   public final LinearLayout dotsLayout;
   public final TextView footerText;
   public final TextView hintText;
   public final Button nextButton;
   public final View overlayView;
   public final ConstraintLayout pageOne;
   public final ConstraintLayout pageTwo;
   public final Button skipButton;
   public final ImageView slideImage;
   public final TextView slideTitle;
   public final TextView subtitleText;
   public final TextView titleText;

   /**
    * Arguments follow a different order than the fields; several share a type (TextView,
    * ConstraintLayout), so a reordering goes unnoticed by the compiler.
    */
   protected WalkthroughBinding(Object component, View root, int localFieldCount, ImageView backIcon, Barrier barrier, Button nextButton, ConstraintLayout pageOne, TextView counterText, ConstraintLayout pageTwo, Button skipButton, ImageView dotIcon, TextView descriptionText, ImageView slideImage, LinearLayout dotsLayout, TextView footerText, TextView hintText, TextView slideTitle, TextView subtitleText, TextView titleText, View overlayView) {
      super(component, root, localFieldCount);
      this.backIcon = backIcon;
      this.barrier = barrier;
      this.nextButton = nextButton;
      this.pageOne = pageOne;
      this.counterText = counterText;
      this.pageTwo = pageTwo;
      this.skipButton = skipButton;
      this.dotIcon = dotIcon;
      this.descriptionText = descriptionText;
      this.slideImage = slideImage;
      this.dotsLayout = dotsLayout;
      this.footerText = footerText;
      this.hintText = hintText;
      this.slideTitle = slideTitle;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
      this.overlayView = overlayView;
   }

   public static WalkthroughBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The default component is fetched but discarded; inflation always receives null here.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }

   /**
    * With attachToRoot true the view is added to root; the binding is returned either way.
    */
   public static WalkthroughBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (WalkthroughBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_walkthrough, root, attachToRoot, component);
   }
}
