/*
 * Static setter for the UserUseCase that most SearchViewModel methods call through.
 */
package app.viewmodel;

import com.prinelix.novel.app.shared.domain.usecases.UserUseCase;

public abstract class SearchViewModelInjector {

    public static void injectUserUseCase2(SearchViewModel viewModel, UserUseCase userUseCase) {
        viewModel.userUseCase2 = userUseCase;
    }
}
