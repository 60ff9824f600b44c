package com.prinelix.novel;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

import app.viewmodel.BaseFeedViewModel;
import app.viewmodel.ExploreViewModel;
import app.viewmodel.SearchViewModel;

/**
 * Setters called by the injection component. Each writes one field of the activity directly, so
 * that field must stay reachable from this package.
 */
public abstract class SplashActivityInjector {
  public static void injectNavigator(SplashActivity splashActivity, ExploreViewModel instance) {
    splashActivity.exploreViewModel = instance;
  }

  public static void injectConfigRepository(SplashActivity splashActivity, BaseFeedViewModel instance) {
    splashActivity.baseFeedViewModel = instance;
  }

  public static void injectAuthUseCase(SplashActivity splashActivity, AnalyticsTracker instance) {
    splashActivity.analyticsUseCase = instance;
  }

  public static void injectViewModel(SplashActivity splashActivity, SearchViewModel instance) {
    splashActivity.userViewModel = instance;
  }
}
