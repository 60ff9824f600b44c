/*
 * Assigns the tracker straight to firebaseEventUseCase, replacing any earlier tracker; a null
 * argument is stored unchanged.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

/**
 * Sets the analytics tracker on a RatingFragment from outside the class.
 */
public abstract class RatingFragmentInjector {
    public static void setUseCase(RatingFragment fragment, AnalyticsTracker useCase){
        fragment.firebaseEventUseCase = useCase;
    }
}
