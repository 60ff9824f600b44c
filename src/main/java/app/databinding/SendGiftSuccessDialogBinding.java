/*
 * Gives typed access to the views of a gift success dialog: a circular profile image and a badge
 * inside a relative layout, an author name, a gift image and a thanks message. Both inflate
 * methods create the layout without a parent; the single-argument one delegates with a null
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public abstract class SendGiftSuccessDialogBinding extends ViewDataBinding {

    public final TextView authorNameTxt;
    public final ImageView giftImg;
    public final ImageView profileBadge;
    public final CircularImageView profileImage;
    public final RelativeLayout profileImgLayout;
    public final TextView thanksMsgTxt;

    protected SendGiftSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView authorNameTxt
            , ImageView giftImg
            , ImageView profileBadge
            , CircularImageView profileImage
            , RelativeLayout profileImgLayout
            , TextView thanksMsgTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorNameTxt = authorNameTxt;
        this.giftImg = giftImg;
        this.profileBadge = profileBadge;
        this.profileImage = profileImage;
        this.profileImgLayout = profileImgLayout;
        this.thanksMsgTxt = thanksMsgTxt;
    }



    /**
     * Takes only an inflater because a dialog's content has no parent at inflation time.
     */
    public static SendGiftSuccessDialogBinding inflate(final LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static SendGiftSuccessDialogBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
        // With no parent, the root's own layout size attributes are not turned into LayoutParams;
        // it receives its parameters from whatever parent it is later added to.
        return (SendGiftSuccessDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.send_gift_success_dialog, null, false, bindingComponent);
    }

}
