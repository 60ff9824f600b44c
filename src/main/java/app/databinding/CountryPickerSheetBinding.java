/*
 * Holds typed references to four views of the country picker sheet layout and inflates that layout
 * into a binding. inflate passes the default component to inflateWithComponent, which inflates
 * R.layout.country_picker_sheet and casts the result. The fields are final and are assigned once
 * in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class CountryPickerSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final LinearLayout toolbar;

  protected CountryPickerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ConstraintLayout rootLayout, RecyclerView rvCountry,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.rvCountry = rvCountry;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CountryPickerSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast succeeds only when the binding created for this layout is a subclass of this type,
    // and throws ClassCastException otherwise. With attachToParent true, the root is added to
    // parent during inflation.
    return (CountryPickerSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.country_picker_sheet, parent, attachToParent, component);
  }

  @NonNull
  public static CountryPickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the component set on DataBindingUtil, which is null when none was set.
    return CountryPickerSheetBinding.inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
