/*
 * A single static setter that stores the given AnalyticsTracker in NumberLoginActivity's
 * authUseCase field, which the activity uses for its login-wall tracking.
 */
package com.prinelix.novel.app;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class NumberLoginActivityInjector {
  public static void injectAuthUseCase(NumberLoginActivity numberLoginActivity,
      AnalyticsTracker instance) {
    numberLoginActivity.authUseCase = instance;
  }
}
