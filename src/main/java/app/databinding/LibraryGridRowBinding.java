/*
 * Holds fourteen view references for the vertical library grid row: author and title texts,
 * download progress and count, a new-episode label, the show image and its containers, a popup
 * menu icon, a VIP tag and a daily-unlock label. The fields are final and set once by the
 * constructor. inflate builds them from library_adapter_grid_row_vertical through inflateInternal,
 * and the three-argument overload forwards with a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class LibraryGridRowBinding extends ViewDataBinding {
  public final TextView authorName;

  public final ProgressBar downloadProgressBar;

  public final TextView downloadedEpisodeCount;

  public final ImageView imageDownloaded;

  public final TextView newEpisodeLabel;

  public final ImageView popupMenuInner;

  public final ConstraintLayout rowRoot;

  public final CardView showImageContainer;

  public final TextView showTitle;

  public final ImageView subscribedShowImage;

  public final FrameLayout subscribedShowImageContainer;

  public final TextView textviewDailyEpisodeUnlockLabel;

  public final LinearLayout titleWrapper;

  public final ImageView vipTag;

  /**
   * Subclasses pass all fourteen views by position. Several of them share a type, so a wrong order
   * compiles but wires the wrong view, for example showTitle in place of textviewDailyEpisodeUnlockLabel.
   */
  protected LibraryGridRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorName, ProgressBar downloadProgressBar, TextView downloadedEpisodeCount, ImageView imageDownloaded,
      TextView newEpisodeLabel, ImageView popupMenuInner, ConstraintLayout rowRoot,
      CardView showImageContainer, TextView showTitle, ImageView subscribedShowImage, FrameLayout subscribedShowImageContainer,
      TextView textviewDailyEpisodeUnlockLabel, LinearLayout titleWrapper, ImageView vipTag) {
    // _localFieldCount sizes the base class's array of observable-field listeners; the concrete
    // bindings in this package pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadedEpisodeCount = downloadedEpisodeCount;
    this.imageDownloaded = imageDownloaded;
    this.newEpisodeLabel = newEpisodeLabel;
    this.popupMenuInner = popupMenuInner;
    this.rowRoot = rowRoot;
    this.showImageContainer = showImageContainer;
    this.showTitle = showTitle;
    this.subscribedShowImage = subscribedShowImage;
    this.subscribedShowImageContainer = subscribedShowImageContainer;
    this.textviewDailyEpisodeUnlockLabel = textviewDailyEpisodeUnlockLabel;
    this.titleWrapper = titleWrapper;
    this.vipTag = vipTag;
  }

  public static LibraryGridRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id does not match the class name, so renaming the layout means changing this id
    // as well.
    return ViewDataBinding.<LibraryGridRowBinding>inflateInternal(inflater, R.layout.library_adapter_grid_row_vertical, root, attachToRoot, component);
  }

  public static LibraryGridRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    // A null component means no custom DataBindingComponent applies to this inflation.
    return inflate(inflater, root, attachToRoot, null);
  }
}
