/*
 * A single static setter that stores the given AnalyticsTracker in the ExistingUserLoginActivity's
 * fireBaseEventUseCase field.
 */
package com.prinelix.novel.app;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class ExistingUserLoginActivityInjector {
  public static void injectFireBaseEventUseCase(ExistingUserLoginActivity existingUserLoginActivity,
      AnalyticsTracker analyticsTracker) {
    existingUserLoginActivity.fireBaseEventUseCase = analyticsTracker;
  }
}
