/*
 * Abstract binding for the swipe dialog layout, holding its container frame and a Lottie animation
 * view, with static factories that inflate that layout through data binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prinelix.novel.R;

public abstract class NovelSwipeDialogBinding extends ViewDataBinding {
   public final LottieAnimationView swipeAnim;
   public final FrameLayout container;

   protected NovelSwipeDialogBinding(Object component, View root, int localFieldCount, FrameLayout container, LottieAnimationView swipeAnim) {
      super(component, root, localFieldCount);
      this.container = container;
      this.swipeAnim = swipeAnim;
   }

   public static NovelSwipeDialogBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      // This form always passes a null component, whatever getDefaultComponent returns.
      return inflate(inflater, (Object)null);
   }

   public static NovelSwipeDialogBinding inflate(LayoutInflater inflater, Object component) {
      // The layout is inflated with no parent and is not attached, so the caller must add the
      // returned binding's root view to a hierarchy itself.
      return (NovelSwipeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.novel_swipe_dialog_layout, null, false, component);
   }
}
