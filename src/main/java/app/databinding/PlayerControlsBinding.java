/*
 * Holds the views of an upload sheet: a seek bar with a play/pause control and start and total
 * time texts, editable title, note and tag fields with their labels, a show selector, an image,
 * schedule and upload buttons, a loader, a toolbar area and several spacer views. The class only
 * stores the references a subclass passes to the protected constructor. It has no inflate method
 * and binds no data.
 */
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

public abstract class PlayerControlsBinding extends ViewDataBinding {
  public final SeekBar audioProgressControl;

  public final LinearLayout backButton;

  public final View bgCover;

  public final PlayPauseViewModern btnPlay;

  public final View btnSep;

  public final TextView creatorNoteLabel;

  public final EditText edtCreatorNote;

  public final EditText edtEpisodeTitle;

  /**
   * edtShow is a TextView, not an EditText, even though it shares the edt prefix with the editable
   * fields.
   */
  public final TextView edtShow;

  public final EditText edtTagsCategory;

  public final ImageView episodeImage;

  public final TextView episodeTitleLabel;

  public final FrameLayout fakeToolbar;

  public final ScrollView parentScroll;

  public final ProgressBar progLoader;

  public final Button scheduleBtn;

  public final TextView selectShowLabel;

  public final ConstraintLayout sheetRoot;

  public final TextView slidepanelTimeTotal;

  public final TextView startTime;

  public final TextView tagsLabel;

  public final TextView toolbarTitle;

  public final Button upload;

  public final FrameLayout uploadControlContainer;

  /**
   * view2, view3, view5 and view6 are typed only as View; their constructor position is the only
   * link to the layout element each one refers to.
   */
  public final View view2;

  public final View view3;

  public final View view5;

  public final View view6;

  /**
   * The 28 views are taken in the same order as the fields. With eight TextViews, six plain Views,
   * three EditTexts and two each of Buttons and FrameLayouts, a shifted argument often still
   * compiles, so check each position against the field list.
   */
  protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar audioProgressControl, LinearLayout backButton, View bgCover,
      PlayPauseViewModern btnPlay, View btnSep, TextView creatorNoteLabel,
      EditText edtCreatorNote, EditText edtEpisodeTitle, TextView edtShow, EditText edtTagsCategory,
      ImageView episodeImage, TextView episodeTitleLabel, FrameLayout fakeToolbar, ScrollView parentScroll,
      ProgressBar progLoader, Button scheduleBtn, TextView selectShowLabel, ConstraintLayout sheetRoot,
      TextView slidepanelTimeTotal, TextView startTime, TextView tagsLabel, TextView toolbarTitle,
      Button upload, FrameLayout uploadControlContainer, View view2, View view3,
      View view5, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioProgressControl = audioProgressControl;
    this.backButton = backButton;
    this.bgCover = bgCover;
    this.btnPlay = btnPlay;
    this.btnSep = btnSep;
    this.creatorNoteLabel = creatorNoteLabel;
    this.edtCreatorNote = edtCreatorNote;
    this.edtEpisodeTitle = edtEpisodeTitle;
    this.edtShow = edtShow;
    this.edtTagsCategory = edtTagsCategory;
    this.episodeImage = episodeImage;
    this.episodeTitleLabel = episodeTitleLabel;
    this.fakeToolbar = fakeToolbar;
    this.parentScroll = parentScroll;
    this.progLoader = progLoader;
    this.scheduleBtn = scheduleBtn;
    this.selectShowLabel = selectShowLabel;
    this.sheetRoot = sheetRoot;
    this.slidepanelTimeTotal = slidepanelTimeTotal;
    this.startTime = startTime;
    this.tagsLabel = tagsLabel;
    this.toolbarTitle = toolbarTitle;
    this.upload = upload;
    this.uploadControlContainer = uploadControlContainer;
    this.view2 = view2;
    this.view3 = view3;
    this.view5 = view5;
    this.view6 = view6;
  }
}
