package com.prinelix.novel.app;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

/**
 * Injection setter for the TopicChooser's AnalyticsTracker field.
 */
public abstract class TopicChooserInjector {
  public static void injectAuthUseCase(TopicChooser topicChooser, AnalyticsTracker instance) {
    topicChooser.fireBaseEventUseCase = instance;
  }
}
