/*
 * Holds typed references to the views of a progress card. These are a show image in a card wrapper
 * with live and prime tags, show and user title labels, episode and total play counts, a new
 * episode label, a played progress bar, a popup menu with an inner icon, and a shimmer frame. The
 * class is abstract, so instances come from a subclass constructor that passes every view in. The
 * fields are final and cannot be replaced afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBinding extends ViewDataBinding {

    public final TextView episodeCount;
    public final CardView imageWrapper;
    public final ImageView liveTag;
    public final TextView newEpisodeLabel;
    public final ProgressBar playedProgress;
    public final LinearLayout popupMenu;
    public final ImageView popupMenuInner;
    public final ImageView primeTag;
    public final FrameLayout shimmer;
    public final ImageView subscribedShowImage;
    public final TextView subscribedShowTitle;
    public final TextView subscribedUserTitle;
    public final TextView totalPlaySubscribedShow;

    /**
     * Thirteen view parameters bind by position, and several share a type such as TextView or
     * ImageView, so swapping two of them still compiles but wires the wrong views.
     */
    protected ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView episodeCount
            , CardView imageWrapper
            , ImageView liveTag
            , TextView newEpisodeLabel
            , ProgressBar playedProgress
            , LinearLayout popupMenu
            , ImageView popupMenuInner
            , ImageView primeTag
            , FrameLayout shimmer
            , ImageView subscribedShowImage
            , TextView subscribedShowTitle
            , TextView subscribedUserTitle
            , TextView totalPlaySubscribedShow
    ) {
        // _localFieldCount tells the base class how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeCount = episodeCount;
        this.imageWrapper = imageWrapper;
        this.liveTag = liveTag;
        this.newEpisodeLabel = newEpisodeLabel;
        this.playedProgress = playedProgress;
        this.popupMenu = popupMenu;
        this.popupMenuInner = popupMenuInner;
        this.primeTag = primeTag;
        this.shimmer = shimmer;
        this.subscribedShowImage = subscribedShowImage;
        this.subscribedShowTitle = subscribedShowTitle;
        this.subscribedUserTitle = subscribedUserTitle;
        this.totalPlaySubscribedShow = totalPlaySubscribedShow;
    }


}
