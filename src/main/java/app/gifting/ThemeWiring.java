package app.gifting;

import app.base.BaseBottomSheetFragment;
import app.viewmodel.ViewModelFactory;

public abstract class ThemeWiring {

    /**
     * The target field is viewModelFactory, not appViewModelFactory as in the other sheets.
     */
    public static void setTheme(final BaseBottomSheetFragment<?, ?> $this, ViewModelFactory appViewModelFactory) {

        $this.viewModelFactory = appViewModelFactory;

    }

}
