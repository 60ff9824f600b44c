/*
 * Binds a feed row layout that shows a user with a ranking image and text, a bio, counts of plays
 * and books, and a dot separator, exposing each as a public final field. The three-argument
 * inflate forwards to the four-argument form with a null component. That form inflates the row
 * layout through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

/**
 * Generated bindings for {@code popular_users_feed_row.xml}.
 */
public abstract class PopularUsersFeedRowBinding extends androidx.databinding.ViewDataBinding {

    public final RoundedImageView rankingImage;
    public final CircularImageView userImage;
    public final TextView userBio;
    public final TextView rankingText;
    public final TextView userName;
    public final LinearLayout dot;
    public final TextView numberOfPlays;
    public final TextView numberOfBooks;

    /**
     * Parameters come in alphabetical order, which differs from the field declaration order above,
     * and a subclass must follow the parameter list. The numberOfBooks, numberOfPlays,
     * rankingText, userBio and userName parameters are all TextViews, so a mix-up still compiles.
     */
    protected PopularUsersFeedRowBinding(
            Object component,
            View root,
            int localFieldCount,
            LinearLayout dot,
            TextView numberOfBooks,
            TextView numberOfPlays,
            RoundedImageView rankingImage,
            TextView rankingText,
            TextView userBio,
            CircularImageView userImage,
            TextView userName
    ) {
        super(component, root, localFieldCount);
        this.dot = dot;
        this.numberOfBooks = numberOfBooks;
        this.numberOfPlays = numberOfPlays;
        this.rankingImage = rankingImage;
        this.rankingText = rankingText;
        this.userBio = userBio;
        this.userImage = userImage;
        this.userName = userName;
    }

    public static PopularUsersFeedRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static PopularUsersFeedRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // With attachToParent false, the parent only supplies layout parameters and the caller
        // attaches the root itself later. The cast fails with ClassCastException if the layout's
        // registered binding is another class.
        return (PopularUsersFeedRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.popular_users_feed_row,
                parent,
                attachToParent,
                component
        );
    }
}
