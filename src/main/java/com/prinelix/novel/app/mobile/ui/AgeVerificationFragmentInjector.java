/*
 * Static setter that stores the given AnalyticsTracker in an AgeVerificationFragment's
 * fireBaseEventUseCase field.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class AgeVerificationFragmentInjector {
  public static void setUseCase(AgeVerificationFragment instance, AnalyticsTracker useCase) {
    instance.fireBaseEventUseCase = useCase;
  }
}
