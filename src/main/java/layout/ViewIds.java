/*
 * Produces view IDs by delegating to Android's View.generateViewId.
 */
package layout;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ViewIds {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    public static int generateId() {

        return View.generateViewId();

    }

}
