package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Abstract holder for intermediate_age_screen.
 */
public abstract class IntermediateAgeBinding extends ViewDataBinding {
   public final EditText inputField;
   public final ImageView clearIcon;
   public final TextView labelText;
   public final TextView errorText;
   public final Button nextButton;
   public final AppCompatImageView helpIcon;
   public final FrameLayout container;
   public final TextView hintText;
   public final ScrollView scrollView;
   public final ProgressBar progressBar;

   /**
    * Positional parameters: the adjacent TextViews, labelText and errorText, are not distinguished
    * by the compiler.
    */
   protected IntermediateAgeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputField, ImageView clearIcon, TextView labelText, TextView errorText, Button nextButton, AppCompatImageView helpIcon, FrameLayout container, TextView hintText, ScrollView scrollView, ProgressBar progressBar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.inputField = inputField;
      this.clearIcon = clearIcon;
      this.labelText = labelText;
      this.errorText = errorText;
      this.nextButton = nextButton;
      this.helpIcon = helpIcon;
      this.container = container;
      this.hintText = hintText;
      this.scrollView = scrollView;
      this.progressBar = progressBar;
   }

   public static IntermediateAgeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // Inflates intermediate_age_screen. It is added to root only if attachToRoot is true.
      return (IntermediateAgeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.intermediate_age_screen, root, attachToRoot, component);
   }

   public static IntermediateAgeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The default component is fetched and dropped; null is always passed on.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
