package com.prinelix.novel.app.mobile.ui;

import app.viewmodel.ViewModelFactory;

/**
 * Sets the view model factory on a TapjoyWebFragment from outside.
 */
public abstract class CallbackBinderB {
    public static void setCallback(TapjoyWebFragment fragment, ViewModelFactory callback){
        fragment.appViewModelFactory = callback;
    }
}
