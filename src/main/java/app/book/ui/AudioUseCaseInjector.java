/*
 * Static setter that stores an AnalyticsTracker in an AudioViewModel's analyticsTracker field.
 */
package app.book.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class AudioUseCaseInjector {
    public static void injectUseCase(AudioViewModel viewModel, AnalyticsTracker commonUseCase) {
        viewModel.analyticsTracker = commonUseCase;
    }
}
