/*
 * Static setter that stores the given AnalyticsTracker in a ProgressLoginFragment's
 * fireBaseEventUseCase field.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class ProgressLoginFragmentInjector {
  public static void setUseCase(ProgressLoginFragment instance, AnalyticsTracker useCase) {
    instance.fireBaseEventUseCase = useCase;
  }
}
