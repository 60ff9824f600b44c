/*
 * Two static setters assign the user use case and the analytics tracker directly to
 * UserActionViewModel's fields, independently of each other.
 */
package app.viewmodel;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase;

public abstract class UserActionViewModelInjector {
  public static void injectUserUseCase(UserActionViewModel viewModel, UserUseCase userUseCase) {
    // A later call replaces the earlier use case.
    viewModel.userUseCase = userUseCase;
  }

  public static void injectFireBaseEventUseCase(UserActionViewModel viewModel, AnalyticsTracker fireBaseEventUseCase) {
    // The analytics tracker goes into fireBaseEventUseCase. SearchViewModel.submitComment
    // null-checks this field before tracking.
    viewModel.fireBaseEventUseCase = fireBaseEventUseCase;
  }
}
