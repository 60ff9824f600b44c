/*
 * Abstract binding for the walkthrough screen's sign-up and login options. It covers two sign-up
 * rows, sign-up, continue and login controls, skip and privacy texts, message labels and
 * decorative views. Seventeen views are held as final fields assigned by the protected
 * constructor. Static factories inflate the walkthrough layout through data binding and can attach
 * it to a parent.
 */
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

public abstract class WalkthroughBinding extends ViewDataBinding {
   public final ImageView backButton;
   /**
    * A constraint-layout Barrier positions other views and draws nothing itself.
    */
   public final Barrier barrier;
   /**
    * btnLogin is a TextView, not a Button, though btnContinue and btnSignUp are Buttons; click
    * listeners work on any View.
    */
   public final TextView btnLogin;
   public final TextView googleLoginText;
   public final ImageView googleLoginImage;
   public final LinearLayout linearLayout2;
   public final TextView msgLabel;
   public final TextView phoneNumberText;
   public final Button btnContinue;
   public final View topGradient;
   /**
    * Both sign-up entries are ConstraintLayouts, so listeners go on the whole row rather than on a
    * single button.
    */
   public final ConstraintLayout btnGoogleSignUp;
   public final ConstraintLayout btnPhoneSignUp;
   public final Button btnSignUp;
   public final ImageView imageView5;
   public final TextView privacyPolicyText;
   public final TextView skip;
   public final TextView subTextMsgLabel;

   /**
    * Parameters run alphabetically by name, unlike the field order, and subclasses pass views by
    * position. With seven TextView and three ImageView parameters, a swap would compile but bind
    * the wrong view.
    */
   protected WalkthroughBinding(Object component, View root, int localFieldCount, ImageView backButton, Barrier barrier, Button btnContinue, ConstraintLayout btnGoogleSignUp, TextView btnLogin, ConstraintLayout btnPhoneSignUp, Button btnSignUp, ImageView googleLoginImage, TextView googleLoginText, ImageView imageView5, LinearLayout linearLayout2, TextView msgLabel, TextView phoneNumberText, TextView privacyPolicyText, TextView skip, TextView subTextMsgLabel, View topGradient) {
      super(component, root, localFieldCount);
      this.backButton = backButton;
      this.barrier = barrier;
      this.btnContinue = btnContinue;
      this.btnGoogleSignUp = btnGoogleSignUp;
      this.btnLogin = btnLogin;
      this.btnPhoneSignUp = btnPhoneSignUp;
      this.btnSignUp = btnSignUp;
      this.googleLoginImage = googleLoginImage;
      this.googleLoginText = googleLoginText;
      this.imageView5 = imageView5;
      this.linearLayout2 = linearLayout2;
      this.msgLabel = msgLabel;
      this.phoneNumberText = phoneNumberText;
      this.privacyPolicyText = privacyPolicyText;
      this.skip = skip;
      this.subTextMsgLabel = subTextMsgLabel;
      this.topGradient = topGradient;
   }

   public static WalkthroughBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // This form always forwards a null component, whatever the default lookup returns.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }

   public static WalkthroughBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // With attachToRoot false, root only lends layout params and the caller must add the view.
      // With true, the view is added to root and the binding is still returned.
      return (WalkthroughBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_walkthrough, root, attachToRoot, component);
   }
}
