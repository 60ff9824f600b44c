/*
 * Binds the follow_item_row layout, which exposes a follow button, a circular user image and a
 * user name text as final fields. The static inflate pair is the entry point: the three-argument
 * form forwards with a null component to the four-argument form, which inflates
 * R.layout.follow_item_row through inflateInternal and returns the concrete subclass built for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public abstract class FollowItemRowBinding extends ViewDataBinding {
    public final Button followButton;
    public final CircularImageView userImage;
    public final TextView userName;

    /**
     * The three views are taken in the order button, image, name and stored unchanged.
     */
    protected FollowItemRowBinding(Object bindingComponent, View root, int localFieldCount, Button followButton, CircularImageView userImage, TextView userName) {
        super(bindingComponent, root, localFieldCount);
        this.followButton = followButton;
        this.userImage = userImage;
        this.userName = userName;
    }

    /**
     * bl decides whether the row is added to viewGroup at once. Passing true when a list will add
     * the row itself would give the view two parents.
     */
    public static FollowItemRowBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean bl) {
        // the default component is looked up, but inflation runs without a component
        DataBindingUtil.getDefaultComponent();
        return FollowItemRowBinding.inflate(inflater, viewGroup, bl, null);
    }


    /**
     * The result type comes from the generic inflateInternal, so this layout must map to a
     * subclass of this binding.
     */
    public static FollowItemRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.follow_item_row, root, attachToRoot, component);
    }
}
