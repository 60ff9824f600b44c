/*
 * Each static method writes one dependency straight into the matching FeedActivity field and
 * overwrites any earlier value. The activity and its helpers then read feedUseCase,
 * viewModelFactory and analyticsLogger from those fields, as CommentPostCallback does with
 * analyticsLogger.
 */
package com.prinelix.novel;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.app.shared.domain.usecases.FeedUseCase;

import app.viewmodel.ViewModelFactory;

public abstract class FeedActivityInjector {
    public static void injectFeedUseCase(FeedActivity feedActivity, FeedUseCase feedUseCase) {
        feedActivity.feedUseCase = feedUseCase;
    }

    public static void injectViewModelFactory(FeedActivity feedActivity, ViewModelFactory viewModelFactory) {
        feedActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectAnalyticsLogger(FeedActivity feedActivity, AnalyticsTracker analyticsTracker) {
        feedActivity.analyticsLogger = analyticsTracker;
    }
}
