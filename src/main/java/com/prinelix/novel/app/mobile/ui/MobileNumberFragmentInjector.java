/*
 * Static setter that stores the given AnalyticsTracker in a MobileNumberFragment's
 * fireBaseEventUseCase field.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class MobileNumberFragmentInjector {
  public static void setUseCase(MobileNumberFragment instance, AnalyticsTracker useCase) {
    instance.fireBaseEventUseCase = useCase;
  }
}
