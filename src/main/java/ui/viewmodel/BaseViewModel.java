package ui.viewmodel;

import androidx.lifecycle.v0_2;

/**
 * Shared base for this app's view models. It adds nothing to its parent.
 */
public abstract class BaseViewModel extends v0_2 {
}
