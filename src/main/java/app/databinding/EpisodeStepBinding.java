/*
 * Maps the unlock step layout's twenty-seven views and its root into the fields of
 * DailyScheduleUnlockStepBinding. mapBindings walks the tree once into a 28-slot array. The
 * private constructor casts each slot and passes them in slot order, with the root first as
 * rootLayout. It then clears the root's tag, ties the binding to the root and queues the first
 * bind. No variables or observables exist, so a bind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

/**
 * Binding for the daily_schedule_unlock_second_step layout: the root is rootLayout; the views
 * below it are found by their ids.
 */
public class EpisodeStepBinding extends DailyScheduleUnlockStepBinding {
  private static final IncludedLayouts sIncludes;

  /**
   * Slot numbers are the indexes the constructor casts. They run 1 to 27, so mapBindings is given
   * 28, with slot 0 for the root. The icons are not numbered in one run: the first five take slots
   * 12 to 16, count_text takes 22, and the sixth to tenth icons take 23 to 27.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.step_frame, 1);
    sViewsWithIds.put(R.id.step_icon, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.desc_text, 4);
    sViewsWithIds.put(R.id.time_text, 5);
    sViewsWithIds.put(R.id.price_text, 6);
    sViewsWithIds.put(R.id.button_text, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.first_frame, 9);
    sViewsWithIds.put(R.id.second_frame, 10);
    sViewsWithIds.put(R.id.third_frame, 11);
    sViewsWithIds.put(R.id.first_icon, 12);
    sViewsWithIds.put(R.id.second_icon, 13);
    sViewsWithIds.put(R.id.third_icon, 14);
    sViewsWithIds.put(R.id.fourth_icon, 15);
    sViewsWithIds.put(R.id.fifth_icon, 16);
    sViewsWithIds.put(R.id.first_card, 17);
    sViewsWithIds.put(R.id.second_card, 18);
    sViewsWithIds.put(R.id.third_card, 19);
    sViewsWithIds.put(R.id.fourth_card, 20);
    sViewsWithIds.put(R.id.fifth_card, 21);
    sViewsWithIds.put(R.id.count_text, 22);
    sViewsWithIds.put(R.id.sixth_icon, 23);
    sViewsWithIds.put(R.id.seventh_icon, 24);
    sViewsWithIds.put(R.id.eighth_icon, 25);
    sViewsWithIds.put(R.id.ninth_icon, 26);
    sViewsWithIds.put(R.id.tenth_icon, 27);
  }

  /**
   * The value -1 keeps a bind pending from creation. invalidateAll sets it to 1 and
   * executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1;

  public EpisodeStepBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private EpisodeStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root LinearLayout in slot 0 is passed first and stored by the superclass as rootLayout,
    // so no private root field is kept here.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[0]
      , (FrameLayout) bindings[1]
      , (ImageView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[6]
      , (TextView) bindings[7]
      , (View) bindings[8]
      , (FrameLayout) bindings[9]
      , (FrameLayout) bindings[10]
      , (FrameLayout) bindings[11]
      , (ImageView) bindings[12]
      , (ImageView) bindings[13]
      , (ImageView) bindings[14]
      , (ImageView) bindings[15]
      , (ImageView) bindings[16]
      , (CardView) bindings[17]
      , (CardView) bindings[18]
      , (CardView) bindings[19]
      , (CardView) bindings[20]
      , (CardView) bindings[21]
      , (TextView) bindings[22]
      , (ImageView) bindings[23]
      , (ImageView) bindings[24]
      , (ImageView) bindings[25]
      , (ImageView) bindings[26]
      , (ImageView) bindings[27]
      );
    // The tag is cleared only after the superclass has stored rootLayout. setRootTag then lets the
    // binding be found from the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field changes are ignored because no observables were registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
