/*
 * Gives typed access to a text row: header and description texts, a lock image, an "or" text with
 * a horizontal view on each side, and the row's ConstraintLayout. The class has no inflate method,
 * so a subclass supplies the views through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TextRowBinding extends androidx.databinding.ViewDataBinding {

    public final TextView descriptionTxt;
    public final TextView headerTxt;
    public final AppCompatImageView lockView;
    public final ConstraintLayout mainlayout;
    public final TextView orText;
    /**
     * viewHorizLeft and viewHorizRight are both plain Views, so a swapped pair of arguments would
     * compile and exchange the two sides.
     */
    public final View viewHorizLeft;
    public final View viewHorizRight;

    protected TextRowBinding(Object bindingComponent, View root, int localFieldCount
        , TextView descriptionTxt
        , TextView headerTxt
        , AppCompatImageView lockView
        , ConstraintLayout mainlayout
        , TextView orText
        , View viewHorizLeft
        , View viewHorizRight
    ) {
        // All seven fields are final and set once here, so they cannot be replaced after
        // construction.
        super(bindingComponent, root, localFieldCount);
        this.descriptionTxt = descriptionTxt;
        this.headerTxt = headerTxt;
        this.lockView = lockView;
        this.mainlayout = mainlayout;
        this.orText = orText;
        this.viewHorizLeft = viewHorizLeft;
        this.viewHorizRight = viewHorizRight;
    }

}
