package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.app.mobile.views.widgets.PlayPauseViewModern;

/**
 * Holds the views of the player controls layout, including form fields, buttons and four dividers.
 */
public abstract class PlayerControlsBinding extends ViewDataBinding {
  public final SeekBar seekBar;

  public final LinearLayout controlsLayout;

  public final View topDivider;

  public final PlayPauseViewModern playPauseButton;

  public final View bottomDivider;

  public final TextView timeText;

  public final EditText nameEdit;

  public final EditText emailEdit;

  public final TextView labelText;

  public final EditText messageEdit;

  public final ImageView closeIcon;

  public final TextView helperText;

  public final FrameLayout contentFrame;

  public final ScrollView scrollView;

  public final ProgressBar progressBar;

  public final Button actionButton;

  public final TextView errorText;

  public final ConstraintLayout formLayout;

  public final TextView headerText;

  public final TextView footerText;

  public final TextView hintText;

  public final TextView counterText;

  public final Button secondButton;

  public final FrameLayout footerFrame;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  /**
   * The twenty-eight views are passed by position; inserting or reordering a parameter shifts
   * every later view into the wrong field, and some swaps of same-typed views would compile
   * without error.
   */
  protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar, LinearLayout controlsLayout, View topDivider,
      PlayPauseViewModern playPauseButton, View bottomDivider, TextView timeText,
      EditText nameEdit, EditText emailEdit, TextView labelText, EditText messageEdit,
      ImageView closeIcon, TextView helperText, FrameLayout contentFrame, ScrollView scrollView,
      ProgressBar progressBar, Button actionButton, TextView errorText, ConstraintLayout formLayout,
      TextView headerText, TextView footerText, TextView hintText, TextView counterText,
      Button secondButton, FrameLayout footerFrame, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.controlsLayout = controlsLayout;
    this.topDivider = topDivider;
    this.playPauseButton = playPauseButton;
    this.bottomDivider = bottomDivider;
    this.timeText = timeText;
    this.nameEdit = nameEdit;
    this.emailEdit = emailEdit;
    this.labelText = labelText;
    this.messageEdit = messageEdit;
    this.closeIcon = closeIcon;
    this.helperText = helperText;
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.errorText = errorText;
    this.formLayout = formLayout;
    this.headerText = headerText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.counterText = counterText;
    this.secondButton = secondButton;
    this.footerFrame = footerFrame;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }
}
