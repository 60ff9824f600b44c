/*
 * One static call assigns the feed use case directly to the view model's field, with no
 * constructor or setter involved.
 */
package app.viewmodel;

import com.prinelix.novel.app.shared.domain.usecases.FeedUseCase;

public abstract class BaseFeedViewModelInjector {

    public static void injectActivityFeedUseCase(BaseFeedViewModel viewModel, FeedUseCase feedUseCase) {
        // The feed use case is stored as activityFeedUseCase.
        viewModel.activityFeedUseCase = feedUseCase;
    }
}
