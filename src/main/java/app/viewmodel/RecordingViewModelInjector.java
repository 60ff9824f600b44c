/*
 * Static setters that each assign one public field of a RecordingViewModel, with no null check.
 */
package app.viewmodel;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase;

public abstract class RecordingViewModelInjector {

    public static void injectUserUseCase(RecordingViewModel viewModel, UserUseCase userUseCase) {
        viewModel.userUseCase = userUseCase;
    }

    /**
     * The AnalyticsTracker is stored in the field named commonUseCase.
     */
    public static void injectCommonUseCase(RecordingViewModel viewModel, AnalyticsTracker commonUseCase) {
        viewModel.commonUseCase = commonUseCase;
    }
}
