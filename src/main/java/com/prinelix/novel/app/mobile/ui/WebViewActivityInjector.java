/*
 * Writes the tracker straight into the activity's fireBaseEventUseCase field, overwriting any
 * earlier one, null included.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

/**
 * Sets the analytics tracker on a WebViewActivity from outside the class.
 */
public abstract class WebViewActivityInjector {
    public static void setUseCase(WebViewActivity activity, AnalyticsTracker useCase){
        activity.fireBaseEventUseCase = useCase;
    }
}
