/*
 * Seven static setters, each writing one dependency into a field of the given RadioLyApplication.
 * They cover a Dagger DispatchingAndroidInjector, an upload manager, an analytics tracker,
 * default-data, user and wallet use cases, and a mini-player story provider.
 */
package com.prinelix.novel.app;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase;
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase;

import dagger.android.DispatchingAndroidInjector;

import app.upload.MiniPlayerStoryProvider;

import app.upload.StoryUploadManager;

import wallet.WalletUseCase;

public abstract class RadioLyApplicationInjector {
  public static void injectAndroidInjector(RadioLyApplication radioLyApplication,
      DispatchingAndroidInjector androidInjector) {
    radioLyApplication.androidInjector = androidInjector;
  }

  /**
   * The StoryUploadManager is stored in the field named fileUploadManager. Field names in this
   * class do not always follow the argument types.
   */
  public static void injectFileUploadManager(RadioLyApplication radioLyApplication,
      StoryUploadManager storyUploadManager) {
    radioLyApplication.fileUploadManager = storyUploadManager;
  }

  public static void injectFireBaseEventUseCase(RadioLyApplication radioLyApplication,
      AnalyticsTracker analyticsTracker) {
    radioLyApplication.fireBaseEventUseCase = analyticsTracker;
  }

  /**
   * The DefaultDataUseCase is stored as genericUseCase.
   */
  public static void injectGenericUseCase(RadioLyApplication radioLyApplication,
      DefaultDataUseCase defaultDataUseCase) {
    radioLyApplication.genericUseCase = defaultDataUseCase;
  }

  /**
   * The MiniPlayerStoryProvider is stored in the field named storyShareManager.
   */
  public static void injectStoryShareManager(RadioLyApplication radioLyApplication,
      MiniPlayerStoryProvider miniPlayerStoryProvider) {
    radioLyApplication.storyShareManager = miniPlayerStoryProvider;
  }

  public static void injectUserUseCase(RadioLyApplication radioLyApplication,
      UserUseCase userUseCase) {
    radioLyApplication.userUseCase = userUseCase;
  }

  public static void injectWalletUseCase(RadioLyApplication radioLyApplication,
      WalletUseCase walletUseCase) {
    radioLyApplication.walletUseCase = walletUseCase;
  }
}
