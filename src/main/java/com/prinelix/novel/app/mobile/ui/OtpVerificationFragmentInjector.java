/*
 * Writes the tracker directly into fireBaseEventUseCase, overwriting any earlier value; that field
 * must be visible within this package.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

/**
 * Sets the analytics tracker on an OtpVerificationFragment from outside the class.
 */
public abstract class OtpVerificationFragmentInjector {
    public static void setUseCase(OtpVerificationFragment fragment, AnalyticsTracker useCase){
        fragment.fireBaseEventUseCase = useCase;
    }
}
