/*
 * Holds a recording session's state in private fields whose defaults are set in the constructor.
 * The state covers metadata strings, audio format numbers, track, segment and effect lists, level
 * values, a background track, processed and final file descriptors, and a set of SingleLiveEvent
 * channels for UI events. Of the private state, only pendingResult can be reached from outside,
 * through its getter. userUseCase and commonUseCase are public and are assigned through
 * RecordingViewModelInjector. The constructor fills every default before it hands the instance to
 * the application component.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase;
import com.prinelix.novel.model.BackgroundTrackListModel;
import com.prinelix.novel.model.FinalFileInfo;
import com.prinelix.novel.model.ProcessedRecordingInfo;

import java.util.ArrayList;

import app.events.SingleLiveEvent;

public final class RecordingViewModel extends ViewModel {

  private boolean isActive;

  private String name;
  private String genre;
  private String language;
  private String description;
  private boolean isStereo;
  private int bitRate;
  private int sampleRate;

  private boolean isEnabled;
  /**
   * These lists use the raw ArrayList type, so any element type compiles and readers have to cast.
   */
  private ArrayList selectedTracks;
  private float volumeLevel;
  private float gainLevel;
  private ArrayList segments;
  private ArrayList effects;
  private BackgroundTrackListModel backgroundTrack;
  private String recordingTitle;

  private ProcessedRecordingInfo processedRecording;
  private FinalFileInfo finalFileInfo;

  // UI state events
  private SingleLiveEvent micLevelData;
  private SingleLiveEvent trackLevelData;
  private SingleLiveEvent mixLevelData;
  private SingleLiveEvent playState;
  private SingleLiveEvent recordState;
  private SingleLiveEvent pauseState;
  private SingleLiveEvent saveState;
  private SingleLiveEvent uploadState;
  private SingleLiveEvent progressState;
  private SingleLiveEvent errorState;
  private SingleLiveEvent retryState;
  private SingleLiveEvent cancelState;
  private SingleLiveEvent shareState;
  private SingleLiveEvent deleteState;
  private SingleLiveEvent renameState;
  private SingleLiveEvent loadState;
  private SingleLiveEvent syncState;
  private SingleLiveEvent exportState;
  private SingleLiveEvent previewState;
  private SingleLiveEvent trimState;
  private SingleLiveEvent fadeState;
  private SingleLiveEvent mixState;
  private SingleLiveEvent normalizeState;
  private SingleLiveEvent publishState;
  private SingleLiveEvent draftState;
  private SingleLiveEvent resultState;
  /**
   * The array reference is final, but its entries can still be replaced.
   */
  private final Float[] levels;

  private SingleLiveEvent pendingResult;

  private SingleLiveEvent statusState;
  private SingleLiveEvent confirmState;
  private SingleLiveEvent dialogState;
  private SingleLiveEvent toastState;

  public UserUseCase userUseCase;
  public AnalyticsTracker commonUseCase;

  public RecordingViewModel() {
    // Strings start empty, and the lists, models, array and events start as new objects, so no
    // private field is null after construction.
    isActive = true;

    name = "";
    genre = "";
    language = "";
    description = "";
    isStereo = true;
    bitRate = 32000;
    sampleRate = 44100;
    isEnabled = true;
    selectedTracks = new ArrayList<>();
    volumeLevel = 1.5F;
    gainLevel = 0.3F;
    segments = new ArrayList<>();
    effects = new ArrayList<>();
    backgroundTrack = new BackgroundTrackListModel("", "", "", "");
    recordingTitle = "";

    finalFileInfo = new FinalFileInfo("", 0);
    processedRecording = new ProcessedRecordingInfo("", 0);

    levels = new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};

    micLevelData = new SingleLiveEvent();
    trackLevelData = new SingleLiveEvent();
    mixLevelData = new SingleLiveEvent();
    playState = new SingleLiveEvent();
    recordState = new SingleLiveEvent();
    pauseState = new SingleLiveEvent();
    saveState = new SingleLiveEvent();
    uploadState = new SingleLiveEvent();
    progressState = new SingleLiveEvent();
    errorState = new SingleLiveEvent();
    retryState = new SingleLiveEvent();
    cancelState = new SingleLiveEvent();
    shareState = new SingleLiveEvent();
    deleteState = new SingleLiveEvent();
    renameState = new SingleLiveEvent();
    loadState = new SingleLiveEvent();
    syncState = new SingleLiveEvent();
    exportState = new SingleLiveEvent();
    previewState = new SingleLiveEvent();
    trimState = new SingleLiveEvent();
    fadeState = new SingleLiveEvent();
    mixState = new SingleLiveEvent();
    normalizeState = new SingleLiveEvent();
    publishState = new SingleLiveEvent();
    draftState = new SingleLiveEvent();
    pendingResult = new SingleLiveEvent();
    resultState = new SingleLiveEvent();
    statusState = new SingleLiveEvent();
    confirmState = new SingleLiveEvent();
    dialogState = new SingleLiveEvent();
    toastState = new SingleLiveEvent();

    // This runs last, after every default is in place, so the assignments above cannot overwrite
    // anything the component sets; the constructor itself never assigns userUseCase or
    // commonUseCase.
    RadioLyApplication.Companion.getInstance().getAppComponent().inject(this);
  }

  /**
   * Every call returns the same event created in the constructor, so all observers share one
   * channel.
   */
  public SingleLiveEvent getPendingResult() { return pendingResult; }
}
