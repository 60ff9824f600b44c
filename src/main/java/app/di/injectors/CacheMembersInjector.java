package app.di.injectors;

import app.viewmodel.ViewModelFactory;

public abstract class CacheMembersInjector {
    public static void injectCache(ImplicitPlaylistFragment instance, ViewModelFactory viewModelFactory) {
        instance.appViewModelFactory = viewModelFactory;
    }
}
