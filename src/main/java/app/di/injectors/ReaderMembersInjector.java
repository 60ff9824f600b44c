package app.di.injectors;

import app.viewmodel.ViewModelFactory;

public abstract class ReaderMembersInjector {
    public static void injectReaderHost(BookDetailsFragment instance, ViewModelFactory viewModelFactory) {
        instance.appViewModelFactory = viewModelFactory;
    }
}
