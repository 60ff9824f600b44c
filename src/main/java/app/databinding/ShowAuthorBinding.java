/*
 * Holds four views of an author row as public final fields, each set once by the constructor after
 * the base ViewDataBinding has been built from the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ShowAuthorBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout radioImageContainer;
    public final View separator;
    public final CircularImageView userImageSmall;
    public final TextView userTitle;

    /**
     * Subclasses pass in the views they have mapped; localFieldCount goes straight to the base
     * class, which sizes its observed-field tracking from it.
     */
    protected ShowAuthorBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayout radioImageContainer, View separator, CircularImageView userImageSmall,
                                TextView userTitle) {
        super(bindingComponent, root, localFieldCount);
        this.radioImageContainer = radioImageContainer;
        this.separator = separator;
        this.userImageSmall = userImageSmall;
        this.userTitle = userTitle;
    }
}
