package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base binding for the player_feed_more_from_creator layout, showing creator details and a list of
 * further feed items.
 */
public abstract class CreatorFeedBinding extends androidx.databinding.ViewDataBinding {
  public final TextView creatorName;

  public final ConstraintLayout headerLayout;

  public final TextView followText;

  public final FrameLayout bodyContainer;

  public final ImageView avatarBadge;

  public final CircularImageView creatorImage;

  public final TextView bioText;

  public final RecyclerView moreFeedList;

  protected CreatorFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView creatorName, ConstraintLayout headerLayout, TextView followText,
      FrameLayout bodyContainer, ImageView avatarBadge, CircularImageView creatorImage,
      TextView bioText, RecyclerView moreFeedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creatorName = creatorName;
    this.headerLayout = headerLayout;
    this.followText = followText;
    this.bodyContainer = bodyContainer;
    this.avatarBadge = avatarBadge;
    this.creatorImage = creatorImage;
    this.bioText = bioText;
    this.moreFeedList = moreFeedList;
  }

  /**
   * Inflates the layout into root when attachToRoot is true; otherwise root only supplies layout
   * parameters to the new view.
   */
  public static CreatorFeedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<CreatorFeedBinding>inflateInternal(inflater, com.prinelix.novel.R.layout.player_feed_more_from_creator, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with no binding component.
   */
  public static CreatorFeedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // result unused; the binding is inflated without a component
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // A null component is passed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }
}
