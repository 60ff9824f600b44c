/*
 * Writes the factory directly into the fragment's factory field, overwriting any earlier one, null
 * included.
 */
package com.prinelix.novel.app.mobile.ui;

import app.viewmodel.ViewModelFactory;

/**
 * Sets the view model factory on a ShortStoryFragment from outside.
 */
public abstract class ShortStoryFragmentInjector {
    public static void setViewModelFactory(ShortStoryFragment fragment, ViewModelFactory viewModelFactory){
        fragment.factory = viewModelFactory;
    }
}
