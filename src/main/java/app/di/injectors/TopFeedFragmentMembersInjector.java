/*
 * A static helper that gives a top-feed fragment its view-model factory by assigning the field
 * directly.
 */
package app.di.injectors;

import app.viewmodel.ViewModelFactory;

public abstract class TopFeedFragmentMembersInjector {
    public static void injectAppViewModelFactory(TopFeedFragment instance, ViewModelFactory viewModelFactory) {
        instance.appViewModelFactory = viewModelFactory;
    }
}
