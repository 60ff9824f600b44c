/*
 * Returns a fresh view id by delegating to the platform's View.generateViewId.
 */
package app.ui.pager;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ViewIdGenerator {

    private static final AtomicInteger idSequence = new AtomicInteger(1);

    public static int generateId() {
        return View.generateViewId();
    }
}
