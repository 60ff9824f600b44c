package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Holds the final step of the daily schedule unlock. There are three rows, each with an icon and a
 * text, plus a separator.
 */
public abstract class DailyScheduleUnlockFinalStepBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final ImageView ivUnlockEpisodesIcon;
    public final FrameLayout layoutUnlockEpisodes;
    public final FrameLayout layoutUpdateAnyTime;
    public final View separator;
    public final FrameLayout layoutVariableEpisodes;
    public final ImageView updateAnytimeIcon;
    public final ImageView variableEpisodesIcon;
    public final TextView tvUnlockEpisodesNumber;
    public final TextView updateAnytimeText;
    public final TextView variableEpisodesText;

    protected DailyScheduleUnlockFinalStepBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout containerLayout
            , ImageView ivUnlockEpisodesIcon
            , FrameLayout layoutUnlockEpisodes
            , FrameLayout layoutUpdateAnyTime
            , View separator
            , FrameLayout layoutVariableEpisodes
            , ImageView updateAnytimeIcon
            , ImageView variableEpisodesIcon
            , TextView tvUnlockEpisodesNumber
            , TextView updateAnytimeText
            , TextView variableEpisodesText
    ) {
        // The eleven views must come in the declared order. Several share a type, so the compiler
        // cannot catch a swapped pair.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.ivUnlockEpisodesIcon = ivUnlockEpisodesIcon;
        this.layoutUnlockEpisodes = layoutUnlockEpisodes;
        this.layoutUpdateAnyTime = layoutUpdateAnyTime;
        this.separator = separator;
        this.layoutVariableEpisodes = layoutVariableEpisodes;
        this.updateAnytimeIcon = updateAnytimeIcon;
        this.variableEpisodesIcon = variableEpisodesIcon;
        this.tvUnlockEpisodesNumber = tvUnlockEpisodesNumber;
        this.updateAnytimeText = updateAnytimeText;
        this.variableEpisodesText = variableEpisodesText;
    }



    /**
     * Uses no binding component. The default component is fetched but its result is dropped, and
     * null is passed on.
     */
    public static DailyScheduleUnlockFinalStepBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates daily_schedule_unlock_final_step. The cast holds only if that layout's generated
     * binding extends this class.
     */
    public static DailyScheduleUnlockFinalStepBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        return (DailyScheduleUnlockFinalStepBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daily_schedule_unlock_final_step, root, attachToRoot, bindingComponent);
    }

}
