/*
 * Writes the tracker into QuoteShareFragment's fireBaseEventUseCase directly, replacing what was
 * there; the field needs package visibility for this.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

/**
 * Sets the analytics tracker on a QuoteShareFragment from outside the class.
 */
public abstract class QuoteShareFragmentInjector {
    public static void setUseCase(QuoteShareFragment fragment, AnalyticsTracker useCase){
        fragment.fireBaseEventUseCase = useCase;
    }
}
