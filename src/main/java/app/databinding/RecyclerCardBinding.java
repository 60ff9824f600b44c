package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for a card containing two RecyclerViews and a header.
 */
public abstract class RecyclerCardBinding extends ViewDataBinding {
    // Views
    public final CardView cardContainer;
    public final RecyclerView listOne;
    public final ConstraintLayout layoutRoot;
    public final TextView titleText;
    public final LinearLayout headerLayout;
    public final RecyclerView listTwo;

    // Binding constructor
    protected RecyclerCardBinding(Object bindingComponent, View root, int localFieldCount,
                          CardView cardContainer,
                          RecyclerView listOne,
                          ConstraintLayout layoutRoot,
                          TextView titleText,
                          LinearLayout headerLayout,
                          RecyclerView listTwo) {
        // localFieldCount sizes the base class's observable field tracking.
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.listOne = listOne;
        this.layoutRoot = layoutRoot;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.listTwo = listTwo;
    }
}
