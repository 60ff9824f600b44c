/*
 * Assigns the tracker directly to fireBaseEventUseCase, replacing any earlier tracker; the field
 * must be reachable within this package.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

/**
 * Sets the analytics tracker on a UserDetailsFragment from outside the class.
 */
public abstract class UserDetailsFragmentInjector {
    public static void setUseCase(UserDetailsFragment fragment, AnalyticsTracker useCase){
        fragment.fireBaseEventUseCase = useCase;
    }
}
