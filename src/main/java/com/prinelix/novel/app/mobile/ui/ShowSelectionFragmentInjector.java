/*
 * Stores the tracker directly in fireBaseEventUseCase, replacing any previous value; it works only
 * while that field stays package-visible.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

/**
 * Sets the analytics tracker on a ShowSelectionFragment from outside the class.
 */
public abstract class ShowSelectionFragmentInjector {
    public static void setUseCase(ShowSelectionFragment fragment, AnalyticsTracker useCase){
        fragment.fireBaseEventUseCase = useCase;
    }
}
