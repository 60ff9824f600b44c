/*
 * Static setter that puts the given AnalyticsTracker into a ButtonHost's fireBaseEventUseCase
 * field.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class ButtonHostInjector {
  public static void setUseCase(ButtonHost instance, AnalyticsTracker useCase) {
    instance.fireBaseEventUseCase = useCase;
  }
}
