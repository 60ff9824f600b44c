package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding with no inflate helpers of its own. Instances come from a subclass constructor that
 * passes views in field order.
 */
public abstract class TabbedRecyclerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final Barrier barrier;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final View dividerView;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final CardView cardView;
    public final ConstraintLayout footerLayout;

    /**
     * Many parameter names describe other views; for example, storeRecentBooks becomes tabLayout.
     * footerLayout is a ConstraintLayout even though its parameter is named textView7.
     */
    protected TabbedRecyclerBinding(Object component, View data, int dataLength, ConstraintLayout contraintLayout, Barrier barrier, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, NestedScrollView nestedScrollView,
                                 RecyclerView activityLogRecyclerView, TabLayout storeRecentBooks, View crossView, ConstraintLayout leftView, TextView cancelPlanAndViewBenefits, TextView pocketSubscriptionLine, TextView textView3, TextView textView4, TextView textView5, TextView textView6, CardView cardView1, ConstraintLayout textView7) {
        super(component, data, dataLength);
        this.rootLayout = contraintLayout;
        this.barrier = barrier;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.scrollView = nestedScrollView;
        this.recyclerView = activityLogRecyclerView;
        this.tabLayout = storeRecentBooks;
        this.dividerView = crossView;
        this.contentLayout = leftView;
        this.titleText = cancelPlanAndViewBenefits;
        this.subtitleText = pocketSubscriptionLine;
        this.labelOne = textView3;
        this.labelTwo = textView4;
        this.labelThree = textView5;
        this.labelFour = textView6;
        this.cardView = cardView1;
        this.footerLayout = textView7;
    }
}
