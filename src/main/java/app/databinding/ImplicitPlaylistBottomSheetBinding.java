/*
 * Keeps eight views of the implicit_playlist_bottom_sheet layout in final fields, including a
 * plain View and two LinearLayouts. Callers use inflate. The three-argument form looks up the
 * default component and delegates to the four-argument form, which passes container and
 * attachToParent through to ViewDataBinding.inflateInternal and returns the subclass that call
 * builds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.prinelix.novel.R;

public abstract class ImplicitPlaylistBottomSheetBinding extends ViewDataBinding {
    public final TextView addToLibrary;

    public final LinearLayout headerContainer;

    public final TextView chapterAuthor;

    public final TextView chapterTitle;

    public final AppCompatImageView closeIcon;

    public final View divider;

    public final ImageView episodeImage;

    public final LinearLayout listContainer;

    /**
     * addToLibrary, chapterAuthor and chapterTitle are three TextView parameters, and
     * headerContainer and listContainer are two LinearLayouts, so argument order alone keeps each
     * view in its field.
     */
    protected ImplicitPlaylistBottomSheetBinding(Object bindingComponent, View root,
                                                 int localFieldCount, TextView addToLibrary,
                                                 LinearLayout headerContainer, TextView chapterAuthor,
                                                 TextView chapterTitle, AppCompatImageView closeIcon,
                                                 View divider, ImageView episodeImage,
                                                 LinearLayout listContainer) {
        super(bindingComponent, root, localFieldCount);
        this.addToLibrary = addToLibrary;
        this.headerContainer = headerContainer;
        this.chapterAuthor = chapterAuthor;
        this.chapterTitle = chapterTitle;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.episodeImage = episodeImage;
        this.listContainer = listContainer;
    }

    /**
     * container supplies layout params for the inflated root even when attachToParent is false.
     * Passing true also adds the root to container, so pass false where the framework adds the
     * view itself, as for a RecyclerView item or a fragment's view.
     */
    public static ImplicitPlaylistBottomSheetBinding inflate(LayoutInflater inflater,
                                                             ViewGroup container, boolean attachToParent,
                                                             Object bindingComponent) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.implicit_playlist_bottom_sheet,
                container,
                attachToParent,
                bindingComponent
        );
    }

    /**
     * Delegates with a null binding component after calling DataBindingUtil.getDefaultComponent().
     */
    public static ImplicitPlaylistBottomSheetBinding inflate(LayoutInflater inflater,
                                                             ViewGroup container,
                                                             boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attachToParent, null);
    }
}
