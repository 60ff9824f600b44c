/*
 * A single static setter that stores the given AnalyticsTracker in the FirebasePhoneAuthActivity's
 * fireBaseEventUseCase field.
 */
package com.prinelix.novel.app;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class FirebasePhoneAuthActivityInjector {
  public static void injectFireBaseEventUseCase(FirebasePhoneAuthActivity firebasePhoneAuthActivity,
      AnalyticsTracker analyticsTracker) {
    firebasePhoneAuthActivity.fireBaseEventUseCase = analyticsTracker;
  }
}
