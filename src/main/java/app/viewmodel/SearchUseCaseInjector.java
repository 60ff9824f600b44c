package app.viewmodel;

import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase;

public abstract class SearchUseCaseInjector {

    /**
     * This targets UserStateViewModel, not SearchViewModel, despite the class name.
     */
    public static void injectUseCase(UserStateViewModel viewModel, DefaultDataUseCase genericUseCase) {
        viewModel.genericUseCase = genericUseCase;
    }
}
