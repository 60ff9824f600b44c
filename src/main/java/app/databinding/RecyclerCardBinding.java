/*
 * Holds a card-based layout with a back button, a label and two RecyclerViews, one for categories
 * and one for subcategories. Each is a public final field assigned once in the constructor a
 * subclass calls.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerCardBinding extends ViewDataBinding {
    // Views
    public final CardView cardParent;
    public final RecyclerView categoriesTagRv;
    public final ConstraintLayout layoutRoot;
    public final TextView selectCatSheetLabel;
    public final LinearLayout sheetBackButton;
    public final RecyclerView subCategoriesTagRv;

    // Binding constructor
    protected RecyclerCardBinding(Object bindingComponent, View root, int localFieldCount,
                          CardView cardParent,
                          RecyclerView categoriesTagRv,
                          ConstraintLayout layoutRoot,
                          TextView selectCatSheetLabel,
                          LinearLayout sheetBackButton,
                          RecyclerView subCategoriesTagRv) {
        super(bindingComponent, root, localFieldCount);
        this.cardParent = cardParent;
        this.categoriesTagRv = categoriesTagRv;
        this.layoutRoot = layoutRoot;
        this.selectCatSheetLabel = selectCatSheetLabel;
        this.sheetBackButton = sheetBackButton;
        this.subCategoriesTagRv = subCategoriesTagRv;
    }
}
