/*
 * Gives typed access to the age entry screen: an EditText with a clear icon, label, error and
 * paragraph texts, a next Button, a help icon, a FrameLayout, a ScrollView and a ProgressBar.
 * Callers get it from inflate and work only through the public final fields, because this class
 * sets no text, visibility or listeners.
 */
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

public abstract class IntermediateAgeBinding extends ViewDataBinding {
   public final EditText ageEdt;
   public final ImageView clearIcon;
   public final TextView ageLabel;
   public final TextView errorText;
   public final Button nextButton;
   public final AppCompatImageView helpIcon;
   public final FrameLayout container;
   public final TextView agePara;
   public final ScrollView scrollView;
   public final ProgressBar progressBar;

   /**
    * Positional parameters: the adjacent TextViews, ageLabel and errorText, are not distinguished
    * by the compiler.
    */
   protected IntermediateAgeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText ageEdt, ImageView clearIcon, TextView ageLabel, TextView errorText, Button nextButton, AppCompatImageView helpIcon, FrameLayout container, TextView agePara, ScrollView scrollView, ProgressBar progressBar) {
      // Passes _localFieldCount up so the base class can size its tracking of observed fields.
      super(_bindingComponent, _root, _localFieldCount);
      // Each assignment stores the argument in the same position, so the subclass call must list
      // the views in exactly this order.
      this.ageEdt = ageEdt;
      this.clearIcon = clearIcon;
      this.ageLabel = ageLabel;
      this.errorText = errorText;
      this.nextButton = nextButton;
      this.helpIcon = helpIcon;
      this.container = container;
      this.agePara = agePara;
      this.scrollView = scrollView;
      this.progressBar = progressBar;
   }

   /**
    * When attachToRoot is false, root may be null, and then no parent layout params are applied to
    * the inflated root.
    */
   public static IntermediateAgeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (IntermediateAgeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.intermediate_age_screen, root, attachToRoot, component);
   }

   /**
    * Convenience form that forwards with a null component.
    */
   public static IntermediateAgeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
