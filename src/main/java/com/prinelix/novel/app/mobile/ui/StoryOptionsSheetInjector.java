/*
 * Static setter that stores the given AnalyticsTracker in a StoryOptionsSheet's
 * fireBaseEventUseCase field.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class StoryOptionsSheetInjector {
  public static void setUseCase(StoryOptionsSheet instance, AnalyticsTracker useCase) {
    instance.fireBaseEventUseCase = useCase;
  }
}
