package app.di.injectors;

import app.viewmodel.ViewModelFactory;

public abstract class PlayerMembersInjector {
    public static void injectPlayerService(TopFeedFragment instance, ViewModelFactory viewModelFactory) {
        instance.appViewModelFactory = viewModelFactory;
    }
}
