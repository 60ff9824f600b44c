/*
 * A single static call that writes the tracker into fireBaseEventUseCase, replacing any earlier
 * one; null is stored as given.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

/**
 * Sets the analytics tracker on a NovelReportFragment from outside.
 */
public abstract class NovelReportFragmentInjector {
    public static void setUseCase(NovelReportFragment fragment, AnalyticsTracker useCase){
        fragment.fireBaseEventUseCase = useCase;
    }
}
