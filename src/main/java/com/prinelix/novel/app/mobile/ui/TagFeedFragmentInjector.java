/*
 * A static setter that writes the tracker into fireBaseEventUseCase as given, overwriting any
 * tracker already there.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

/**
 * Sets the analytics tracker on a TagFeedFragment from outside.
 */
public abstract class TagFeedFragmentInjector {
    public static void setUseCase(TagFeedFragment fragment, AnalyticsTracker useCase){
        fragment.fireBaseEventUseCase = useCase;
    }
}
