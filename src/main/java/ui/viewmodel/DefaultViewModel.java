package ui.viewmodel;

/**
 * The plain view model on the app's base, as ViewModelFactory makes it.
 */
public class DefaultViewModel extends BaseViewModel {
}
