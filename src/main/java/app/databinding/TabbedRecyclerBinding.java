/*
 * Abstract binding for a wallet-style screen with a tab row and a list. It exposes nineteen final
 * views: balance and wallet layouts, coin and cashback images and texts, a help card, a Barrier, a
 * NestedScrollView holding content, a TabLayout with a line view and a RecyclerView. There is no
 * inflate method here, so a concrete subclass passes the views into the protected constructor,
 * which stores them in order.
 */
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

public abstract class TabbedRecyclerBinding extends ViewDataBinding {
    public final ConstraintLayout balanceLayout;
    /**
     * A Barrier only positions other views inside its ConstraintLayout and shows nothing itself.
     * It is exposed so code can change which views it follows.
     */
    public final Barrier barrierLayout;
    public final ImageView ivBack;
    public final ImageView ivCashback;
    public final ImageView ivCoin;
    public final ImageView ivCoinHelp;
    public final NestedScrollView nestedScrollView;
    /**
     * The RecyclerView is exposed bare; its adapter and layout manager must be set by the code
     * using this binding before it can show items.
     */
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
     * Nineteen views arrive positionally, including seven TextViews and four ImageViews. A
     * subclass that swaps two of the same type compiles but wires, for example, tvCoin to the
     * balance text.
     */
    protected TabbedRecyclerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout balanceLayout, Barrier barrierLayout, ImageView ivBack, ImageView ivCashback, ImageView ivCoin, ImageView ivCoinHelp, NestedScrollView nestedScrollView,
                                 RecyclerView recyclerView, TabLayout tabLayout, View tabLine, ConstraintLayout contentLayout, TextView tvCashback, TextView tvCashbackBalance, TextView tvCoin, TextView tvCurrentBalance, TextView tvTitle, TextView tvWalletTitle, CardView viewHelp, ConstraintLayout walletLayout) {
        // The superclass is initialized with the root view before any field assignment.
        super(bindingComponent, root, localFieldCount);
        this.balanceLayout = balanceLayout;
        this.barrierLayout = barrierLayout;
        this.ivBack = ivBack;
        this.ivCashback = ivCashback;
        this.ivCoin = ivCoin;
        this.ivCoinHelp = ivCoinHelp;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.tabLine = tabLine;
        this.contentLayout = contentLayout;
        this.tvCashback = tvCashback;
        this.tvCashbackBalance = tvCashbackBalance;
        this.tvCoin = tvCoin;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvTitle = tvTitle;
        this.tvWalletTitle = tvWalletTitle;
        this.viewHelp = viewHelp;
        this.walletLayout = walletLayout;
    }
}
