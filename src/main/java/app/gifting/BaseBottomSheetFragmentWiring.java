/*
 * Injects a view-model factory into any sheet derived from BaseBottomSheetFragment, whatever its
 * type arguments, with a single direct field write.
 */
package app.gifting;

import app.base.BaseBottomSheetFragment;
import app.viewmodel.ViewModelFactory;

public abstract class BaseBottomSheetFragmentWiring {

    /**
     * The target field is viewModelFactory, not appViewModelFactory as in the other sheets.
     */
    public static void setViewModelFactory(final BaseBottomSheetFragment<?, ?> instance, ViewModelFactory appViewModelFactory) {

        instance.viewModelFactory = appViewModelFactory;

    }

}
