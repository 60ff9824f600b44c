/*
 * Process-wide flag and start time for a single session. The first resume after an end stamps the
 * start, later resumes keep it, and a destroy clears the flag.
 */
package ll;

import android.content.Context;

/**
 * The session of the screen on the front (BaseFragment's screens): a screen resumed starts it,
 * or keeps it, and a screen destroyed ends it.
 */
public final class ScreenSessionManager {
    /**
     * Built eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final ScreenSessionManager INSTANCE = new ScreenSessionManager();

    /**
     * False until the first resume, and again after each destroy.
     */
    private boolean active;
    /**
     * Kept after a destroy; only the next resume overwrites it.
     */
    private long startedAt;

    public static ScreenSessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized with onScreenDestroyed, so a resume and a destroy never interleave.
     */
    public synchronized void onScreenResumed(Context context) {
        // Repeated resumes do not reset startedAt; only a destroy followed by a resume does.
        if (!active) {
            active = true;
            startedAt = System.currentTimeMillis();
        }
    }

    public synchronized void onScreenDestroyed() {
        // Ends the session at once, even if another screen is still resumed.
        active = false;
    }
}
