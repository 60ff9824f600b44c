/*
 * Abstract Dagger Factory whose static newInstance returns a new DefaultViewModel on each call.
 */
package ui.viewmodel;

import dagger.internal.Factory;

public abstract class ViewModelFactory implements Factory {
    public ViewModelFactory() {
    }

    public static DefaultViewModel newInstance() {
        return new DefaultViewModel();
    }
}
