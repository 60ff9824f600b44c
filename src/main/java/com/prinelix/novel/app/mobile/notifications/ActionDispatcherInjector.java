/*
 * Assigns the analytics tracker and the feed use case to an ActionDispatcher from outside its
 * class. These static methods sit in the same package, so they can reach the dispatcher's
 * package-private fields.
 */
package com.prinelix.novel.app.mobile.notifications;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.app.shared.domain.usecases.FeedUseCase;

/**
 * Setters called by the injection component for the dispatcher's package-private fields.
 */
public abstract class ActionDispatcherInjector {
  public static void injectTrackingUseCase(ActionDispatcher instance, AnalyticsTracker trackingUseCase) {
    instance.trackingUseCase = trackingUseCase;
  }

  public static void injectStoryFetcher(ActionDispatcher instance, FeedUseCase storyFetcher) {
    instance.storyFetcher = storyFetcher;
  }
}
