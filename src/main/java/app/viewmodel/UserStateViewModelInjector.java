/*
 * A single static call writes a DefaultDataUseCase directly into the view model's genericUseCase
 * field.
 */
package app.viewmodel;

import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase;

public abstract class UserStateViewModelInjector {

    /**
     * Sets the use case field of UserStateViewModel.
     */
    public static void injectGenericUseCase(UserStateViewModel viewModel, DefaultDataUseCase genericUseCase) {
        viewModel.genericUseCase = genericUseCase;
    }
}
