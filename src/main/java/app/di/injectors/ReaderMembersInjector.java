package app.di.injectors;

import app.viewmodel.ViewModelFactory;

public abstract class ReaderMembersInjector {
    public static void injectReaderHost(ReaderHost instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
