/*
 * Stores the tracker straight into fireBaseEventUsecase, overwriting any earlier one; a null
 * tracker is written as is.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

/**
 * Sets the analytics tracker on a PrimePaymentFragment, whose field is spelled
 * fireBaseEventUsecase.
 */
public abstract class PrimePaymentFragmentInjector {
    public static void setUseCase(PrimePaymentFragment fragment, AnalyticsTracker useCase){
        fragment.fireBaseEventUsecase = useCase;
    }
}
