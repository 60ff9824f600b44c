/*
 * Static setter that writes a ViewModelFactory straight into a ShortStoryListUiState's factory
 * field.
 */
package com.prinelix.novel.app.mobile.ui;

import app.viewmodel.ViewModelFactory;

public abstract class ShortStoryListUiStateInjector {
    public static void setFactory(ShortStoryListUiState shortStoryListUiState, ViewModelFactory viewModelFactory) {
        shortStoryListUiState.factory = viewModelFactory;
    }
}
