/*
 * A static helper that gives a playlist fragment its view-model factory by assigning the field
 * directly.
 */
package app.di.injectors;

import app.viewmodel.ViewModelFactory;

public abstract class ImplicitPlaylistFragmentMembersInjector {
    public static void injectAppViewModelFactory(ImplicitPlaylistFragment instance, ViewModelFactory viewModelFactory) {
        instance.appViewModelFactory = viewModelFactory;
    }
}
