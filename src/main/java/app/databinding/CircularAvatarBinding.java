/*
 * Gives typed access to the views of an avatar item: a circular user image in a frame container, a
 * crown image, and text views for rank, points and name. The class has no static inflate method,
 * so an instance exists only through a subclass that calls the protected constructor with
 * already-found views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class CircularAvatarBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView crownImage;
    public final TextView fanRank;
    public final FrameLayout imageContainer;
    public final TextView numOfPoints;
    public final CircularImageView userImage;
    public final TextView userName;

    /**
     * crownImage and userImage are both image views, so a swapped argument order compiles without
     * error.
     */
    protected CircularAvatarBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView crownImage
        , TextView fanRank
        , FrameLayout imageContainer
        , TextView numOfPoints
        , CircularImageView userImage
        , TextView userName
    ) {
        // localFieldCount goes to ViewDataBinding unchanged, and the six views are then stored
        // once in final fields that never change.
        super(bindingComponent, root, localFieldCount);
        this.crownImage = crownImage;
        this.fanRank = fanRank;
        this.imageContainer = imageContainer;
        this.numOfPoints = numOfPoints;
        this.userImage = userImage;
        this.userName = userName;
    }

}
