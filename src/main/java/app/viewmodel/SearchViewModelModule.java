/*
 * Static helper that builds a SearchViewModel with its no-argument constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;

public abstract class SearchViewModelModule implements Factory<SearchViewModel> {
    public static SearchViewModel provideSearchViewModel() {return  new SearchViewModel();}
}
