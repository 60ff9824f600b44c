package app.viewmodel;

import dagger.internal.Factory;

public abstract class UploadViewModelModule implements Factory<ExploreViewModel> {
    public static ExploreViewModel provideUploadViewModel() {
        // ExploreViewModel is returned without any injection. The fields are set separately
        // through ExploreViewModelInjector.
        return new ExploreViewModel();
    }
}
