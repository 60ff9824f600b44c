package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a profile detail row with avatar, cover, texts, follow button and two linear
 * sections.
 */
public abstract class ProfileDetailBinding extends ViewDataBinding {
   public final TextView moreText;
   public final TextView nameText;
   public final Button followButton;
   public final ImageView avatarImage;
   public final LinearLayout footerLayout;
   public final ImageView shareIcon;
   public final ImageView coverImage;
   public final TextView descText;
   public final TextView timeText;
   public final LinearLayout tagLayout;
   public final TextView countText;

   /**
    * Eleven views in a fixed order; several adjacent TextView and ImageView arguments could be
    * swapped without a compile error.
    */
   protected ProfileDetailBinding(Object component, View root, int localFieldCount, ImageView avatarImage, ImageView coverImage, TextView nameText, TextView descText, Button followButton, TextView countText, ImageView shareIcon, TextView timeText, LinearLayout tagLayout, LinearLayout footerLayout, TextView moreText) {
      super(component, root, localFieldCount);
      this.avatarImage = avatarImage;
      this.coverImage = coverImage;
      this.nameText = nameText;
      this.descText = descText;
      this.followButton = followButton;
      this.countText = countText;
      this.shareIcon = shareIcon;
      this.timeText = timeText;
      this.tagLayout = tagLayout;
      this.footerLayout = footerLayout;
      this.moreText = moreText;
   }
}
