/*
 * Called statically, it stores the tracker in fireBaseEventUseCase as given, null included,
 * replacing the previous tracker.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

/**
 * Sets the analytics tracker on a PreviewFeedFragment from outside the class.
 */
public abstract class PreviewFeedFragmentInjector {
    public static void setUseCase(PreviewFeedFragment fragment, AnalyticsTracker useCase){
        fragment.fireBaseEventUseCase = useCase;
    }
}
