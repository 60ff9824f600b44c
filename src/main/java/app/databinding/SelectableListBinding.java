/*
 * Holds ten views of a selectable list layout: allSelectedCheckBox, selectAll, the bulkDownloadRv
 * RecyclerView, downloadSelected with its buttonContainer, episodeCount with episodeCountParent,
 * backButton, and the separators gradientSep and sep1. No inflate factory is declared, so a
 * concrete subclass creates the binding and hands the views to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectableListBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox allSelectedCheckBox;
    
    @NonNull
    public final LinearLayout backButton;
    
    @NonNull
    public final RecyclerView bulkDownloadRv;
    
    @NonNull
    public final LinearLayout buttonContainer;
    
    @NonNull
    public final Button downloadSelected;
    
    @NonNull
    public final TextView episodeCount;
    
    @NonNull
    public final FrameLayout episodeCountParent;
    
    /**
     * gradientSep and sep1 are typed as plain View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View gradientSep;
    
    @NonNull
    public final FrameLayout selectAll;
    
    @NonNull
    public final View sep1;
    
    /**
     * Each argument goes to the same-named final field. The LinearLayouts, the FrameLayouts and
     * the Views each come in same-typed pairs, so a subclass that swaps two of them would compile
     * yet bind the wrong views.
     */
    protected SelectableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox allSelectedCheckBox, LinearLayout backButton, RecyclerView bulkDownloadRv,
            LinearLayout buttonContainer, Button downloadSelected, TextView episodeCount,
            FrameLayout episodeCountParent, View gradientSep, FrameLayout selectAll,
            View sep1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allSelectedCheckBox = allSelectedCheckBox;
        this.backButton = backButton;
        this.bulkDownloadRv = bulkDownloadRv;
        this.buttonContainer = buttonContainer;
        this.downloadSelected = downloadSelected;
        this.episodeCount = episodeCount;
        this.episodeCountParent = episodeCountParent;
        this.gradientSep = gradientSep;
        this.selectAll = selectAll;
        this.sep1 = sep1;
    }
}
