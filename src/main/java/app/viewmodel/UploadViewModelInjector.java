package app.viewmodel;

import com.prinelix.novel.app.shared.domain.usecases.ExploreUseCase;
import com.prinelix.novel.app.shared.domain.usecases.NetworkAwareEventUseCase;

public abstract class UploadViewModelInjector {

    public static void injectUploadUseCase(ExploreViewModel viewModel,
                                           NetworkAwareEventUseCase uploadUseCase) {
        // The upload use case is stored in the field useCaseHolder.
        viewModel.useCaseHolder = uploadUseCase;
    }

    public static void injectRepository(ExploreViewModel viewModel, ExploreUseCase exploreUseCase) {
        // Despite the method name, this assigns an ExploreUseCase.
        viewModel.exploreUseCase = exploreUseCase;
    }
}
