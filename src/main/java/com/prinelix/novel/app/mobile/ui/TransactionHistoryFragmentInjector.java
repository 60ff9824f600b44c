/*
 * Static setter that writes an AnalyticsTracker into a TransactionHistoryFragment's
 * firebaseEventUseCase field, which needs same-package access.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class TransactionHistoryFragmentInjector {
    public static void setUseCase(TransactionHistoryFragment transactionHistoryFragment, AnalyticsTracker firebaseEventUseCase) {
        transactionHistoryFragment.firebaseEventUseCase = firebaseEventUseCase;
    }
}
