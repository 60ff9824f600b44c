/*
 * Writes the factory straight into appViewModelFactory, replacing any earlier factory; a null
 * argument is stored as is.
 */
package com.prinelix.novel.app.mobile.ui;

import app.viewmodel.ViewModelFactory;

/**
 * Sets the view model factory on a TapjoyWebFragment from outside.
 */
public abstract class TapjoyWebFragmentInjector {
    public static void setViewModelFactory(TapjoyWebFragment fragment, ViewModelFactory viewModelFactory){
        fragment.appViewModelFactory = viewModelFactory;
    }
}
