/*
 * A static helper that gives a book-details fragment its view-model factory by assigning the field
 * directly.
 */
package app.di.injectors;

import app.viewmodel.ViewModelFactory;

public abstract class BookDetailsFragmentMembersInjector {
    public static void injectAppViewModelFactory(BookDetailsFragment instance, ViewModelFactory viewModelFactory) {
        instance.appViewModelFactory = viewModelFactory;
    }
}
