/*
 * Exposes the views of the VIP plan layout as non-null final fields. They cover three
 * LoadingButtons, a scroll view, a plan list, headings and a progress bar, and loadingInclude
 * holds the nested binding of an included layout. All are assigned once in the protected
 * constructor, in the order of its parameters. Unlike the other inflate helpers, both overloads
 * here take no parent. The layout is inflated with a null root and attachToRoot false, so the
 * caller must add the returned root view to a container itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kusu.loadingbutton.LoadingButton;
import com.prinelix.novel.R;

/**
 * Holds the views of the pocket_vip_native_fragment layout; loadingInclude is the binding of its
 * included trial_plan_layout.
 */
public abstract class PocketVipNativeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LoadingButton continueToPaymentBtn;

  @NonNull
  public final LoadingButton continueToPaymentBtnOld;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final ConstraintLayout planBottomStrip;

  @NonNull
  public final LinearLayout planImageContainer;

  @NonNull
  public final TextView planMainHeading;

  @NonNull
  public final RecyclerView planRv;

  @NonNull
  public final TextView planSubHeading;

  @NonNull
  public final ProgressBar primeWvProg;

  @NonNull
  public final LoadingButton startTrialStrip;

  @NonNull
  public final TextView trialDesc;

  /**
   * Typed as a binding rather than a view, so the included layout's own fields are reached through
   * it.
   */
  @NonNull
  public final TrialPlanLayoutBinding loadingInclude;

  protected PocketVipNativeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      LoadingButton continueToPaymentBtn,
      LoadingButton continueToPaymentBtnOld,
      FrameLayout frameLayout2,
      LinearLayout buttonsLayout,
      ScrollView mainScrollView,
      ConstraintLayout planBottomStrip,
      LinearLayout planImageContainer,
      TextView planMainHeading,
      RecyclerView planRv,
      TextView planSubHeading,
      ProgressBar primeWvProg,
      LoadingButton startTrialStrip,
      TextView trialDesc,
      TrialPlanLayoutBinding loadingInclude) {
    // Assignment order follows the parameter list; a concrete binding must pass the views in
    // exactly this order, or fields get swapped views.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.continueToPaymentBtn = continueToPaymentBtn;
    this.continueToPaymentBtnOld = continueToPaymentBtnOld;
    this.frameLayout2 = frameLayout2;
    this.buttonsLayout = buttonsLayout;
    this.mainScrollView = mainScrollView;
    this.planBottomStrip = planBottomStrip;
    this.planImageContainer = planImageContainer;
    this.planMainHeading = planMainHeading;
    this.planRv = planRv;
    this.planSubHeading = planSubHeading;
    this.primeWvProg = primeWvProg;
    this.startTrialStrip = startTrialStrip;
    this.trialDesc = trialDesc;
    this.loadingInclude = loadingInclude;
  }

  @NonNull
  public static PocketVipNativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component; the overload below does the work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PocketVipNativeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach mean the root gets no layout params from a container; they
    // are set when the caller adds it to one.
    return ViewDataBinding.<PocketVipNativeFragmentBinding>inflateInternal(inflater, R.layout.pocket_vip_native_fragment, null, false, component);
  }
}
