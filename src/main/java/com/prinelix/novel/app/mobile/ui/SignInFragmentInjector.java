/*
 * Static setters that write a ViewModelFactory and an AnalyticsTracker into a BaseFragment's
 * package-visible fields, which BaseFragment later reads in onCreate and onCreateView.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class SignInFragmentInjector {
    public static void setViewModelFactory(BaseFragment baseFragment, ViewModelFactory viewModelFactory) {
        baseFragment.viewModelFactory = viewModelFactory;
    }

    public static void setSessionUseCase(BaseFragment baseFragment, AnalyticsTracker sessionUseCase) {
        baseFragment.sessionUseCase = sessionUseCase;
    }
}
