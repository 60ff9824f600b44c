package com.prinelix.novel.app;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase;
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase;

import dagger.android.DispatchingAndroidInjector;

import app.upload.MiniPlayerStoryProvider;

import app.upload.StoryUploadManager;

import wallet.WalletUseCase;

/**
 * Setters called by the injection component. Each writes one application field whose type must
 * match the parameter.
 */
public abstract class RadioLyApplicationInjector {
  /**
   * Every setter assigns directly, so the target fields must stay reachable from this package.
   */
  public static void injectAndroidInjector(RadioLyApplication radioLyApplication,
      DispatchingAndroidInjector instance) {
    radioLyApplication.androidInjector = instance;
  }

  public static void injectPreferences(RadioLyApplication radioLyApplication,
      StoryUploadManager instance) {
    radioLyApplication.fileUploadManager = instance;
  }

  public static void injectAuthUseCase(RadioLyApplication radioLyApplication,
      AnalyticsTracker instance) {
    radioLyApplication.fireBaseEventUseCase = instance;
  }

  public static void injectSessionUseCase(RadioLyApplication radioLyApplication,
      DefaultDataUseCase instance) {
    radioLyApplication.genericUseCase = instance;
  }

  public static void injectEventTracker(RadioLyApplication radioLyApplication,
      MiniPlayerStoryProvider instance) {
    radioLyApplication.storyShareManager = instance;
  }

  public static void injectUserUseCase(RadioLyApplication radioLyApplication,
      UserUseCase instance) {
    radioLyApplication.userUseCase = instance;
  }

  public static void injectNetworkClient(RadioLyApplication radioLyApplication,
      WalletUseCase instance) {
    radioLyApplication.walletUseCase = instance;
  }
}
