/*
 * Holds final references to the rating, title, label image and play-count views of an info layout;
 * a subclass locates the views and passes them to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class GenericInfoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView bookRating;
    @NonNull
    public final TextView bookTitle;
    @NonNull
    public final ImageView labelImage;
    @NonNull
    public final TextView playCount;
    protected GenericInfoBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView bookRating,
            TextView bookTitle,
            ImageView labelImage,
            TextView playCount
                                ) {
        // localFieldCount is passed unchanged to the data-binding base class before the four
        // fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.bookRating = bookRating;
        this.bookTitle = bookTitle;
        this.labelImage = labelImage;
        this.playCount = playCount;
    }
}
