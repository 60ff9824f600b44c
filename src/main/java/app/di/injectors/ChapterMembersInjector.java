package app.di.injectors;

import app.viewmodel.ViewModelFactory;

public abstract class ChapterMembersInjector {
    public static void injectChapterLoader(BookDetailsSheet instance, ViewModelFactory viewModelFactory) {
        instance.appViewModelFactory = viewModelFactory;
    }
}
