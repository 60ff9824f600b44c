/*
 * Holds references to the views of a layout that, besides its lists, has a progress bar, two
 * labels, a close icon, a LinearLayout back area and two FrameLayouts. Each view is set once by a
 * subclass constructor. The class is abstract, so instances come only from subclasses that build
 * the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout that has two RecyclerViews. categoriesTagRv and subCategoriesTagRv are
 * distinguished only by argument position.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardParent;

  @NonNull
  public final RecyclerView categoriesTagRv;

  @NonNull
  public final ProgressBar categoryPg;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView selectCatSheetLabel;

  @NonNull
  public final TextView selectedCategoryLabel;

  @NonNull
  public final LinearLayout sheetBackButton;

  @NonNull
  public final RecyclerView subCategoriesTagRv;

  @NonNull
  public final FrameLayout transparentClose;

  /**
   * selectCatSheetLabel and selectedCategoryLabel, both TextViews, and cardParent and
   * transparentClose, both FrameLayouts, are likewise told apart only by position. A swap between
   * either pair compiles and silently wires the wrong view.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardParent, RecyclerView categoriesTagRv, ProgressBar categoryPg,
      ConstraintLayout contentLayout, ImageView closeIcon, TextView selectCatSheetLabel,
      TextView selectedCategoryLabel, LinearLayout sheetBackButton, RecyclerView subCategoriesTagRv,
      FrameLayout transparentClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardParent = cardParent;
    this.categoriesTagRv = categoriesTagRv;
    this.categoryPg = categoryPg;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.selectCatSheetLabel = selectCatSheetLabel;
    this.selectedCategoryLabel = selectedCategoryLabel;
    this.sheetBackButton = sheetBackButton;
    this.subCategoriesTagRv = subCategoriesTagRv;
    this.transparentClose = transparentClose;
  }
}
