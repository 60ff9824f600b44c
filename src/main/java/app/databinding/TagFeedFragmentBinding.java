/*
 * Exposes the views of a tag feed fragment: a tag icon, a comment count, a tags row with a tag
 * container, and a view pager paired with a tab layout. Static factories inflate the fragment's
 * layout into an optional parent and return it as this binding. inflate() passes a null component
 * to inflateWithComponent(), which forwards the parent and attach flag to the data-binding
 * inflater.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.ui.androidtagview.TagContainerLayout;

public abstract class TagFeedFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView tagIcon;
    public final TextView commentCount;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final TagContainerLayout tagContainer;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;
    protected TagFeedFragmentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView tagIcon, TextView commentCount,
            LinearLayout tagsLayout,
            TagContainerLayout tagContainer,
            ViewPager viewPager, TabLayout tabLayout
                                    ) {
        super(bindingComponent, root, localFieldCount);
        this.tagIcon = tagIcon;
        this.commentCount = commentCount;
        this.tagsLayout = tagsLayout;
        this.tagContainer = tagContainer;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static TagFeedFragmentBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // A fragment's view creation usually passes its container with attachToRoot false, so the
        // container only supplies layout params and the fragment system adds the view.
        return (TagFeedFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.tag_feed_fragment_layout,
                root,
                attachToRoot,
                bindingComponent);
    }
    @NonNull
    public static TagFeedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent() runs before inflating with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }
}
