/*
 * Abstract base for a layout binding that exposes a header row, a timer row, an item list and
 * related image and text views as public final fields, which subclasses fill at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleTxt;
    public final ImageButton viewMore;
    public final RecyclerView itemList;
    public final TextView timerTxt;
    public final TextView itemTitile;
    public final FrameLayout upperRowHolder;
    public final ImageView freeNovelImg;
    public final ImageView freeNovelTimerImg;
    public final LinearLayout timerLayout;
    public final RelativeLayout headerLayout;


    /**
     * Arguments are matched by name, not by field declaration order, so a subclass must pass its
     * views in this parameter order. Each field is assigned once here and cannot be replaced
     * afterwards. localFieldCount goes straight to ViewDataBinding.
     */
    protected ContentListBinding(Object bindingComponent, View root, int localFieldCount, ImageView freeNovelImg, ImageView freeNovelTimerImg, RecyclerView itemList,
                                 TextView itemTitile, RelativeLayout headerLayout, LinearLayout timerLayout, TextView timerTxt,
                                 TextView titleTxt, FrameLayout upperRowHolder, ImageButton viewMore ) {
        super(bindingComponent, root, localFieldCount);
        this.freeNovelImg = freeNovelImg;

        this.freeNovelTimerImg = freeNovelTimerImg;
        this.itemList = itemList;
        this.itemTitile = itemTitile;

        this.headerLayout = headerLayout;
        this.timerLayout = timerLayout;

        this.timerTxt = timerTxt;
        this.titleTxt = titleTxt;

        this.upperRowHolder = upperRowHolder;
        this.viewMore = viewMore;
    }


}
