/*
 * A single static setter that stores the given AnalyticsTracker in TopicChooser's
 * fireBaseEventUseCase field.
 */
package com.prinelix.novel.app;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class TopicChooserInjector {
  public static void injectFireBaseEventUseCase(TopicChooser topicChooser, AnalyticsTracker analyticsTracker) {
    topicChooser.fireBaseEventUseCase = analyticsTracker;
  }
}
