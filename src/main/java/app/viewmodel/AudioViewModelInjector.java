package app.viewmodel;

import com.prinelix.novel.app.shared.domain.usecases.ExploreUseCase;
import com.prinelix.novel.app.shared.domain.usecases.UploadAudioUseCase;

public abstract class AudioViewModelInjector {
    /**
     * These fill fields on CreatorNoteViewModel despite the class name. The method name
     * injectRepository actually sets a use case.
     */
    public static void injectRepository(CreatorNoteViewModel viewModel, ExploreUseCase exploreUseCase) {
        viewModel.exploreUseCase = exploreUseCase;
    }

    public static void injectUploadAudioUseCase(CreatorNoteViewModel viewModel,
                                                UploadAudioUseCase uploadAudioUseCase) {
        viewModel.uploadAudioUseCase = uploadAudioUseCase;
    }
}
