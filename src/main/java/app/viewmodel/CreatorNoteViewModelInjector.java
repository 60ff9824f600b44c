/*
 * Two static setters assign the explore and upload-audio use cases directly to the view model's
 * fields. Neither depends on the other, so they can run in any order, and a later call replaces
 * the earlier value.
 */
package app.viewmodel;

import com.prinelix.novel.app.shared.domain.usecases.ExploreUseCase;
import com.prinelix.novel.app.shared.domain.usecases.UploadAudioUseCase;

public abstract class CreatorNoteViewModelInjector {
    /**
     * These fill the use case fields on CreatorNoteViewModel.
     */
    public static void injectExploreUseCase(CreatorNoteViewModel viewModel, ExploreUseCase exploreUseCase) {
        viewModel.exploreUseCase = exploreUseCase;
    }

    public static void injectUploadAudioUseCase(CreatorNoteViewModel viewModel,
                                                UploadAudioUseCase uploadAudioUseCase) {
        viewModel.uploadAudioUseCase = uploadAudioUseCase;
    }
}
