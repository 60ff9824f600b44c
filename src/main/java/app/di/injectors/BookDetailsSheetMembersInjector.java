/*
 * A static helper that gives a book-details sheet its view-model factory by assigning the field
 * directly.
 */
package app.di.injectors;

import app.viewmodel.ViewModelFactory;

public abstract class BookDetailsSheetMembersInjector {
    public static void injectAppViewModelFactory(BookDetailsSheet instance, ViewModelFactory viewModelFactory) {
        instance.appViewModelFactory = viewModelFactory;
    }
}
