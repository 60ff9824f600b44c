/*
 * Abstract holder for twelve views: platform widgets, three Compose hosts (topCompose,
 * bottomCompose and overlayCompose), a TabLayout, a ViewPager and two app-specific views. It
 * declares no inflate method, so instances come only from a subclass calling the protected
 * constructor, which copies each view into the public final field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prinelix.novel.app.mobile.ui.NovelConstraintLayout;
import com.prinelix.novel.app.mobile.ui.UploadStatusHomeView;

public abstract class HomeScreenBinding extends ViewDataBinding {

    @NonNull
    public final androidx.compose.ui.platform.ComposeView topCompose;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.prinelix.novel.app.mobile.ui.NovelConstraintLayout mainLayout;

    /**
     * Position matters where types repeat: there are three ComposeView arguments (first, fifth and
     * sixth) and two ImageView arguments (menuIcon and uploadIcon), and swapping them in a
     * subclass call still compiles.
     */
    protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView topCompose, LinearLayout rootLayout, NovelConstraintLayout mainLayout,
            ImageView menuIcon, ComposeView bottomCompose, ComposeView overlayCompose,
            ImageView uploadIcon, FrameLayout contentFrame, TabLayout tabLayout,
            ConstraintLayout headerLayout, UploadStatusHomeView uploadStatusView, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topCompose = topCompose;
        this.rootLayout = rootLayout;
        this.mainLayout = mainLayout;
        this.menuIcon = menuIcon;
        this.bottomCompose = bottomCompose;
        this.overlayCompose = overlayCompose;
        this.uploadIcon = uploadIcon;
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
        this.headerLayout = headerLayout;
        this.uploadStatusView = uploadStatusView;
        this.pager = pager;
    }

    @NonNull
    public final android.widget.ImageView menuIcon;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView bottomCompose;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView overlayCompose;
    @NonNull
    public final android.widget.ImageView uploadIcon;

    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final UploadStatusHomeView uploadStatusView;
    /**
     * This is androidx.viewpager's ViewPager, not ViewPager2, so any adapter given to it must be a
     * PagerAdapter.
     */
    @NonNull
    public final ViewPager pager;
}
