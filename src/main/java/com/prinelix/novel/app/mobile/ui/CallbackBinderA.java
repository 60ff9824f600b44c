package com.prinelix.novel.app.mobile.ui;

import app.viewmodel.ViewModelFactory;

/**
 * Sets the view model factory on a ShortStoryFragment from outside.
 */
public abstract class CallbackBinderA {
    public static void setCallback(ShortStoryFragment fragment, ViewModelFactory callback){
        fragment.factory = callback;
    }
}
