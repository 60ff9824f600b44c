/*
 * Extends Robolectric's runner so every test runs against one local server per JVM, in a sandbox
 * reset to look like a fresh device. serverPort starts the server once and points the app at it.
 * createClassLoaderConfig keeps the server and this class out of the sandbox so that they share
 * state with the test. Before each test, beforeTest resets the app's cached state, fixes
 * Retrofit's platform choice, makes uncaught exceptions fail the test and sets a random
 * ANDROID_ID, then hands over to Robolectric's own setup.
 */
package com.prinelix.novel.start;

import java.lang.reflect.Method;
import novelserver.NovelServer;
import novelserver.ServerTrust;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs a test as the device runs the app: the manifest's content providers (Firebase, androidx.startup,
 * the others) start before the Application's onCreate, which Robolectric leaves out unless asked, and
 * the app talks to the stand-in server (stubs/server), started once a JVM on this machine: the system
 * property apiHostOverride (config.AppConfig) points the app at it. The server's classes are shared
 * with the test (not loaded again in the sandbox), as is this runner, so a test reads the same server
 * state and port.
 */
public class AppTestRunner extends RobolectricTestRunner {

    /**
     * The port is 0 until the server starts. It is shared across tests because the sandbox never
     * loads its own copy of this class.
     */
    private static int port;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** The stand-in server's port, starting the server on the first call. */
    public static synchronized int serverPort() {
        // Together with synchronized, this check means that two first callers still start only one
        // server.
        if (port == 0) {
            port = NovelServer.start();
            ServerTrust.install();
            // This is set before any app code reads it, because beforeTest calls serverPort first.
            System.setProperty("apiHostOverride", "localhost:" + port);
        }
        return port;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes left out here are loaded once by the test's own class loader. The app in the
        // sandbox and the test therefore see the same server and the same static port.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("novelserver")
                .doNotAcquireClass(AppTestRunner.class.getName())
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        serverPort();
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The method is called by reflection on the environment's runtime class. Content providers
        // then start as they would on a device.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // Retrofit hands callbacks to the main thread only on Android, which it tells by the VM's
        // name: its platform is chosen here, as the device's would be.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Initializing the class now, with the name set, fixes its choice for the sandbox's
            // life. The finally restores the real name even if loading fails.
            Class.forName("retrofit2.Platform", true, sandbox.getRobolectricClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // On a device each start is a new process; here the sandbox's classes outlive a test, so the
        // app's cache of preferences files, which would hold the last test's, is emptied.
        java.lang.reflect.Field cache = sandbox.getRobolectricClassLoader().loadClass("preferences.SharedPrefsCache").getDeclaredField("prefsByName");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // ... and so are its in-memory copies of the session (the auth token, the uid)
        sandbox.getRobolectricClassLoader().loadClass("com.prinelix.novel.app.shared.AppSettings").getMethod("clearCachedSession").invoke(null);
        // ... and the event bus, which still holds the last tests' activities (each would take this test's events)
        java.lang.reflect.Field bus = sandbox.getRobolectricClassLoader().loadClass("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // A null instance makes EventBus.getDefault build a new bus on its next use.
        bus.set(null, null);
        // An uncaught exception ends the app on a device; here it fails the test with its own cause
        // (Crashlytics hands it on to the handler that it finds).
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // Errors and checked exceptions are wrapped so that the lambda can rethrow them.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        });
        // A device has an ANDROID_ID (64 bits in hex) before any app starts; the host has none. Each
        // test is a new device.
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        // The first null is the receiver of the static method and the second is the resolver
        // argument. The id is a random long in hex, up to 16 digits.
        loader.loadClass("android.provider.Settings$Secure")
                .getMethod("putString", loader.loadClass("android.content.ContentResolver"), String.class, String.class)
                .invoke(null, null, "android_id", Long.toHexString(new java.util.Random().nextLong()));
        // This runs last, so everything above is in place before Robolectric's own setup for the
        // test.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
