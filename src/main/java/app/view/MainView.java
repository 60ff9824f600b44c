/*
 * Exposes a single root View to callers through getMainView.
 */
package app.view;

import android.view.View;

public interface MainView {
    View getMainView();
}
