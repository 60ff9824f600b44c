package app.di.injectors;

import app.viewmodel.ViewModelFactory;

public abstract class CacheMembersInjector {
    public static void injectCache(PopupListener instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
