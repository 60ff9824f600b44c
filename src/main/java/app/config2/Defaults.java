/*
 * Singleton whose only member returns a fixed default timeout of 60.
 */
package app.config2;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }

    public static final int getDefaultTimeout() {
        return 60;
    }
}
