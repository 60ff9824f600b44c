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
    public final ConstraintLayout balanceLayout;
    public final Barrier barrierLayout;
    public final ImageView ivBack;
    public final ImageView ivCashback;
    public final ImageView ivCoin;
    public final ImageView ivCoinHelp;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final View tabLine;
    public final ConstraintLayout contentLayout;
    public final TextView tvCashback;
    public final TextView tvCashbackBalance;
    public final TextView tvCoin;
    public final TextView tvCurrentBalance;
    public final TextView tvTitle;
    public final TextView tvWalletTitle;
    public final CardView viewHelp;
    public final ConstraintLayout walletLayout;

    /**
     * Many parameter names describe other views; for example, storeRecentBooks becomes tabLayout.
     * walletLayout is a ConstraintLayout even though its parameter is named textView7.
     */
    protected TabbedRecyclerBinding(Object component, View data, int dataLength, ConstraintLayout contraintLayout, Barrier barrierLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, NestedScrollView nestedScrollView,
                                 RecyclerView activityLogRecyclerView, TabLayout storeRecentBooks, View crossView, ConstraintLayout leftView, TextView cancelPlanAndViewBenefits, TextView pocketSubscriptionLine, TextView textView3, TextView textView4, TextView textView5, TextView textView6, CardView cardView1, ConstraintLayout textView7) {
        super(component, data, dataLength);
        this.balanceLayout = contraintLayout;
        this.barrierLayout = barrierLayout;
        this.ivBack = imageView;
        this.ivCashback = imageView2;
        this.ivCoin = imageView3;
        this.ivCoinHelp = imageView4;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = activityLogRecyclerView;
        this.tabLayout = storeRecentBooks;
        this.tabLine = crossView;
        this.contentLayout = leftView;
        this.tvCashback = cancelPlanAndViewBenefits;
        this.tvCashbackBalance = pocketSubscriptionLine;
        this.tvCoin = textView3;
        this.tvCurrentBalance = textView4;
        this.tvTitle = textView5;
        this.tvWalletTitle = textView6;
        this.viewHelp = cardView1;
        this.walletLayout = textView7;
    }
}
