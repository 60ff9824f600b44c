/*
 * Abstract binding for item_invite_friend with five view fields, including a LoadingButton.
 * inflate resolves the layout through inflateInternal, which returns the subclass whose
 * constructor stores each view; the three-argument form forwards a null binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kusu.loadingbutton.LoadingButton;
import com.prinelix.novel.R;

public abstract class InviteFriendBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView inviteArt;
    @NonNull
    public final com.kusu.loadingbutton.LoadingButton inviteCtaBtn;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * titleText and bodyText are both TextView and sit third and fifth, so a subclass must keep
     * that order or the two texts are swapped without any error.
     */
    protected InviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView inviteArt, LoadingButton inviteCtaBtn, TextView titleText,
            ConstraintLayout rootLayout, TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteArt = inviteArt;
        this.inviteCtaBtn = inviteCtaBtn;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.bodyText = bodyText;
    }

    @NonNull
    public final android.widget.TextView bodyText;

    @NonNull
    public static InviteFriendBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public static InviteFriendBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root; with
        // root null it comes back detached. The cast throws ClassCastException for any other
        // binding class.
        return (InviteFriendBinding) inflateInternal(inflater, R.layout.item_invite_friend, root,
                attachToRoot, bindingComponent);
    }
}
