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

/**
 * Holds the views of the gift success dialog. This binding is only ever inflated without a parent.
 */
public abstract class SendGiftSuccessDialogBinding extends ViewDataBinding {

    public final TextView textView4;
    public final ImageView avd1;
    public final ImageView ivGiftImage;
    public final CircularImageView giftImageView;
    public final RelativeLayout rvStaticBorder;
    public final TextView textView8;

    protected SendGiftSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView4
            , ImageView avd1
            , ImageView ivGiftImage
            , CircularImageView giftImageView
            , RelativeLayout rvStaticBorder
            , TextView textView8
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView4 = textView4;
        this.avd1 = avd1;
        this.ivGiftImage = ivGiftImage;
        this.giftImageView = giftImageView;
        this.rvStaticBorder = rvStaticBorder;
        this.textView8 = textView8;
    }



    /**
     * There is no parent parameter. A dialog supplies its own window, so the root is never
     * attached here.
     */
    public static SendGiftSuccessDialogBinding inflate(final LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static SendGiftSuccessDialogBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
        // With a null parent and attach set to false, the root's layout params are not resolved
        // against any container.
        return (SendGiftSuccessDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.send_gift_success_dialog, null, false, bindingComponent);
    }

}
