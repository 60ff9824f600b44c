/*
 * Abstract ViewModel subclass that adds no members of its own.
 */
package ui.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
