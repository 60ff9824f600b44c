/*
 * Holds followBtn, userName, numberOfFollowers, numberOfBooks and the CircularImageView userImage
 * of a recommended follower row. It inflates R.layout.recommended_follower_item_row through
 * ViewDataBinding. A concrete subclass fills the fields once through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public abstract class RecommendedFollowerRowBinding extends ViewDataBinding {
    @NonNull
    public final Button followBtn;
    
    @NonNull
    public final TextView userName;
    
    @NonNull
    public final TextView numberOfFollowers;
    
    @NonNull
    public final CircularImageView userImage;
    
    @NonNull
    public final TextView numberOfBooks;
    
    /**
     * Parameter order, not layout order, decides which view goes to which field. Three arguments
     * are TextViews, so subclasses must keep this sequence.
     */
    protected RecommendedFollowerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button followBtn, TextView userName, TextView numberOfFollowers,
            CircularImageView userImage, TextView numberOfBooks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followBtn = followBtn;
        this.userName = userName;
        this.numberOfFollowers = numberOfFollowers;
        this.userImage = userImage;
        this.numberOfBooks = numberOfBooks;
    }
    
    @NonNull
    public static RecommendedFollowerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecommendedFollowerRowBinding>inflateInternal(inflater, R.layout.recommended_follower_item_row, root, attachToRoot, component);
    }
    
    @NonNull
    public static RecommendedFollowerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
