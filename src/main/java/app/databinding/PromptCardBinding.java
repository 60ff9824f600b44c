/*
 * Holds a Button, detailContainer, the coin ImageView ivCoin and three TextViews (tvBonus,
 * tvCoins, tvSpecialOffer) of a prompt card. There is no inflate factory, so instances come from a
 * concrete subclass that passes the views to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PromptCardBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    
    @NonNull
    public final ConstraintLayout detailContainer;
    
    @NonNull
    public final ImageView ivCoin;
    
    @NonNull
    public final TextView tvBonus;
    
    @NonNull
    public final TextView tvCoins;
    
    @NonNull
    public final TextView tvSpecialOffer;
    
    /**
     * Each view goes to the same-named final field in parameter order. The three TextViews share a
     * type, so their order in the call matters.
     */
    protected PromptCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, ConstraintLayout detailContainer, ImageView ivCoin,
            TextView tvBonus, TextView tvCoins, TextView tvSpecialOffer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.detailContainer = detailContainer;
        this.ivCoin = ivCoin;
        this.tvBonus = tvBonus;
        this.tvCoins = tvCoins;
        this.tvSpecialOffer = tvSpecialOffer;
    }
}
