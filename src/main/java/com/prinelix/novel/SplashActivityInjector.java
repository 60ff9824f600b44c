/*
 * Static setters that each write one collaborator into a field of the given SplashActivity, so the
 * activity's fields are filled from outside rather than built by the activity itself.
 */
package com.prinelix.novel;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

import app.viewmodel.BaseFeedViewModel;
import app.viewmodel.ExploreViewModel;
import app.viewmodel.SearchViewModel;

public abstract class SplashActivityInjector {
  public static void injectExploreViewModel(SplashActivity splashActivity, ExploreViewModel exploreViewModel) {
    splashActivity.exploreViewModel = exploreViewModel;
  }

  public static void injectBaseFeedViewModel(SplashActivity splashActivity, BaseFeedViewModel baseFeedViewModel) {
    splashActivity.baseFeedViewModel = baseFeedViewModel;
  }

  public static void injectAnalyticsUseCase(SplashActivity splashActivity, AnalyticsTracker analyticsTracker) {
    splashActivity.analyticsUseCase = analyticsTracker;
  }

  /**
   * The SearchViewModel argument is stored in the field named userViewModel, so the field name
   * does not follow the argument type.
   */
  public static void injectUserViewModel(SplashActivity splashActivity, SearchViewModel searchViewModel) {
    splashActivity.userViewModel = searchViewModel;
  }
}
