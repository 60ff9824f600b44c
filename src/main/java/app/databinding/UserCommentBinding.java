/*
 * Abstract binding for a comment layout that exposes 29 views as final fields. These include image
 * and text views for the comment, its author and its counts, a read-more text view, constraint
 * helpers, scroll and card containers, and separators. The protected constructor stores whatever
 * views a concrete subclass passes in. The static inflate methods build the layout through data
 * binding and return the result cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;
import com.prinelix.novel.app.shared.textreadmore.TextViewReadMore;

public abstract class UserCommentBinding extends ViewDataBinding {
   public final ShapeableImageView avatarLarge;
   public final ShapeableImageView badgeImage;
   /**
    * Barrier and Group are constraint-layout helpers, not visible content, and a Group's
    * visibility change applies to every view it references.
    */
   public final Barrier contentBarrier;
   public final Group contentGroup;
   public final CardView cardContainer;
   public final TextViewReadMore commentText;
   public final TextView commentDate;
   public final LinearLayoutCompat actionsLayout;
   public final LinearLayout bodyLayout;
   public final View bottomSpacer;
   public final LinearLayout extraLayout;
   public final LinearLayoutCompat footerLayout;
   public final ShapeableImageView iconImage;
   public final TextView infoText;
   public final TextView labelText;
   public final TextView likeCount;
   public final CircularImageView profileFrame;
   public final CircularImageView profileImage;
   /**
    * This root is passed in like any other view, so it is set only if the subclass supplies the
    * matching slot.
    */
   public final ConstraintLayout rootLayout;
   public final TextView replyCount;
   public final TextView replyText;
   public final NestedScrollView scrollContainer;
   public final ShapeableImageView shareIcon;
   public final View separatorBottom;
   public final View separatorTop;
   public final TextView titleText;
   public final ShapeableImageView thumbnail;
   public final ShapeableImageView userAvatar;
   public final TextView userName;

   /**
    * The 29 view parameters do not follow the field order, and subclasses pass them by position.
    * Six are ShapeableImageView, eight are TextView and three are plain View, so a swapped pair
    * would compile and bind the wrong view.
    */
   protected UserCommentBinding(Object component, View root, int localFieldCount, TextView commentDate, ShapeableImageView avatarLarge, TextView infoText, View bottomSpacer, View separatorBottom, Barrier contentBarrier, TextViewReadMore commentText, TextView labelText, CardView cardContainer, ShapeableImageView badgeImage, ShapeableImageView iconImage, LinearLayoutCompat actionsLayout, TextView likeCount, TextView replyCount, NestedScrollView scrollContainer, Group contentGroup, ShapeableImageView shareIcon, TextView replyText, ShapeableImageView thumbnail, ConstraintLayout rootLayout, View separatorTop, LinearLayoutCompat footerLayout, LinearLayout bodyLayout, CircularImageView profileFrame, CircularImageView profileImage, LinearLayout extraLayout, TextView titleText, ShapeableImageView userAvatar, TextView userName) {
      // The superclass receives the root and the count of observed fields, and the view fields are
      // assigned only after it returns.
      super(component, root, localFieldCount);
      this.commentDate = commentDate;
      this.avatarLarge = avatarLarge;
      this.infoText = infoText;
      this.bottomSpacer = bottomSpacer;
      this.separatorBottom = separatorBottom;
      this.contentBarrier = contentBarrier;
      this.commentText = commentText;
      this.labelText = labelText;
      this.cardContainer = cardContainer;
      this.badgeImage = badgeImage;
      this.iconImage = iconImage;
      this.actionsLayout = actionsLayout;
      this.likeCount = likeCount;
      this.replyCount = replyCount;
      this.scrollContainer = scrollContainer;
      this.contentGroup = contentGroup;
      this.shareIcon = shareIcon;
      this.replyText = replyText;
      this.thumbnail = thumbnail;
      this.rootLayout = rootLayout;
      this.separatorTop = separatorTop;
      this.footerLayout = footerLayout;
      this.bodyLayout = bodyLayout;
      this.profileFrame = profileFrame;
      this.profileImage = profileImage;
      this.extraLayout = extraLayout;
      this.titleText = titleText;
      this.userAvatar = userAvatar;
      this.userName = userName;
   }

   public static UserCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // This form always forwards a null component, whatever getDefaultComponent returns.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }

   public static UserCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // With attachToRoot false, root only supplies layout params, as with LayoutInflater, and the
      // caller must add the returned root view. With true, the view is added to root and the
      // binding is still returned.
      return (UserCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_comment_v2, root, attachToRoot, component);
   }
}
