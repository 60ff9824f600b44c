/*
 * Creates a TopFeedViewModel directly through its constructor from five collaborators: a
 * StoryDataSource, WidgetMapper, PlaylistAnalytics, DefaultDataUseCase and UserUseCase. get()
 * forwards the five held providers to provideBundle, which calls get() on each in argument order,
 * casts the results and passes them to the constructor. Unlike the providers in app.di, no null
 * check wraps the result, and every get() makes a fresh view model.
 */
package app.di.injectors;

import app.analytics.PlaylistAnalytics;
import app.feed.mapper.WidgetMapper;
import app.repository2.StoryDataSource;
import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase;
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleFactory implements Factory<TopFeedViewModel> {
    /**
     * All five are raw Providers matched by position, so the constructor, create() and
     * provideBundle must keep the same order; a swap shows up only as a ClassCastException when a
     * cast fails.
     */
    private final Provider dataSourceProvider;

    private final Provider mapperProvider;

    private final Provider analyticsProvider;

    private final Provider defaultDataUseCaseProvider;

    private final Provider userUseCaseProvider;

    public BundleFactory(Provider dataSourceProvider, Provider mapperProvider, Provider analyticsProvider,
                         Provider defaultDataUseCaseProvider, Provider userUseCaseProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.mapperProvider = mapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.defaultDataUseCaseProvider = defaultDataUseCaseProvider;
        this.userUseCaseProvider = userUseCaseProvider;
    }

    @Override
    public TopFeedViewModel get() {
        return provideBundle(dataSourceProvider, mapperProvider, analyticsProvider, defaultDataUseCaseProvider,
                userUseCaseProvider);
    }

    public static BundleFactory create(Provider dataSourceProvider, Provider mapperProvider,
                                       Provider analyticsProvider, Provider defaultDataUseCaseProvider,
                                       Provider userUseCaseProvider) {
        return new BundleFactory(dataSourceProvider, mapperProvider, analyticsProvider, defaultDataUseCaseProvider,
                userUseCaseProvider);
    }

    /**
     * Resolves each dependency once per call and caches nothing; a null from any provider goes
     * straight into the constructor.
     */
    public static TopFeedViewModel provideBundle(
            Provider dataSource,
            Provider mapper,
            Provider analytics,
            Provider defaultDataUseCase,
            Provider userUseCase
    ) {
        return new TopFeedViewModel(
                (StoryDataSource) dataSource.get(),
                (WidgetMapper) mapper.get(),
                (PlaylistAnalytics) analytics.get(),
                (DefaultDataUseCase) defaultDataUseCase.get(),
                (UserUseCase) userUseCase.get()
        );
    }
}
