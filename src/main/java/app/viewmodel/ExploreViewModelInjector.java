/*
 * Static setters assign an ExploreUseCase and a NetworkAwareEventUseCase directly to
 * ExploreViewModel's fields, each independent of the other. A second call to either one replaces
 * the stored value.
 */
package app.viewmodel;

import com.prinelix.novel.app.shared.domain.usecases.ExploreUseCase;
import com.prinelix.novel.app.shared.domain.usecases.NetworkAwareEventUseCase;

public abstract class ExploreViewModelInjector {

    public static void injectUseCaseHolder(ExploreViewModel viewModel,
                                           NetworkAwareEventUseCase uploadUseCase) {
        // The upload use case is stored in the field useCaseHolder.
        viewModel.useCaseHolder = uploadUseCase;
    }

    public static void injectExploreUseCase(ExploreViewModel viewModel, ExploreUseCase exploreUseCase) {
        // This assigns an ExploreUseCase.
        viewModel.exploreUseCase = exploreUseCase;
    }
}
