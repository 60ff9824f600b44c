/*
 * Static setter that writes an AnalyticsTracker straight into a QuoteUploadFragment's
 * fireBaseEventUseCase field.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class QuoteUploadFragmentInjector {
    public static void setSessionUseCaseHolder(QuoteUploadFragment quoteUploadFragment, AnalyticsTracker firebaseEventUseCase) {
        quoteUploadFragment.fireBaseEventUseCase = firebaseEventUseCase;
    }
}
