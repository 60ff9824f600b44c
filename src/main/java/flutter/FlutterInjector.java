package flutter;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.deferredcomponents.DeferredComponentManager;
import io.flutter.embedding.engine.loader.FlutterLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FlutterInjector {
  /**
   * Builder class that constructs {@code FlutterInjector}, filling in defaults for any dependency
   * that was not set.
   */
  public static final class Builder {
    private ExecutorService executorService;
    private FlutterLoader loader;
    private DeferredComponentManager deferredComponentManager;
    private FlutterJNI.Factory jniFactory;

    /**
     * Order matters: the default loader is built from jniFactory and executorService, so those are
     * filled first. deferredComponentManager gets no default and may stay null.
     */
    private void ensureDefaults() {
      if (jniFactory == null) {
        jniFactory = new FlutterJNI.Factory();
      }
      if (executorService == null) {
        // A cached pool creates threads on demand and reuses idle ones; WorkerThreadFactory names
        // each thread.
        executorService = Executors.newCachedThreadPool(new WorkerThreadFactory());
      }
      if (loader == null) {
        loader = new FlutterLoader(jniFactory.provideFlutterJNI(), executorService);
      }
    }

    /** Builds the FlutterInjector. */
    public FlutterInjector build() {
      ensureDefaults();
      return new FlutterInjector(loader, deferredComponentManager, jniFactory, executorService);
    }

    /** Sets the deferred component manager handed to the built injector. */
    public Builder setDeferredComponentManager(DeferredComponentManager deferredComponentManager) {
      this.deferredComponentManager = deferredComponentManager;
      return this;
    }

    private class WorkerThreadFactory implements ThreadFactory {
      private int count = 0;

      public Thread newThread(Runnable r) {
        Thread th = new Thread(r);
        // Threads are named flutter-worker-0, flutter-worker-1, and so on, in creation order.
        th.setName("flutter-worker-" + count++);
        return th;
      }
    }
  }

  private static FlutterInjector instance;
  /**
   * Becomes true on the first getInstance call and never resets, which blocks setInstance from
   * then on.
   */
  private static boolean instanceRead = false;

  /** Returns the singleton instance of {@code FlutterInjector}. */
  public static FlutterInjector getInstance() {
    // Set before the null check, so even the call that builds the default locks out setInstance.
    instanceRead = true;

    if (instance == null) {
      // Lazy default, built without a deferred component manager.
      instance = new Builder().build();
    }

    return instance;
  }

  /**
   * Sets the singleton {@code FlutterInjector} instance.
   *
   * <p>Raises an {@code IllegalStateException} if called after {@code getInstance} has already been
   * called.
   *
   * <p>If not explicitly called, the first call to {@code getInstance} will create an instance
   * using the default {@code Builder}.
   */
  public static void setInstance(FlutterInjector newInstance) {
    // Only a prior read blocks replacement, so setInstance may be called repeatedly before the
    // first getInstance.
    if (FlutterInjector.instanceRead) {
      throw new IllegalStateException(
          "Cannot change the FlutterInjector instance once it's been read. If you're trying to"
              + " dependency inject, be sure to do so at the beginning of the program");
    }
    // Null is accepted; the next getInstance then builds a default instance.
    FlutterInjector.instance = newInstance;
  }

  // Custom dependencies for this injector.
  private FlutterLoader deferredManager;
  /**
   * The types differ from the names: deferredManager above holds the FlutterLoader, and executor
   * holds the DeferredComponentManager.
   */
  private DeferredComponentManager executor;
  private FlutterJNI.Factory jniFactory;
  private ExecutorService executorService;

  /**
   * Returns null when the Builder was given no manager, including for the lazily built default.
   */
  public DeferredComponentManager getDeferredComponentManager() {
    return executor;
  }

  public ExecutorService getExecutorService() {
    return executorService;
  }

  public FlutterLoader getFlutterLoader() {
    // Returns the field deferredManager, which holds the FlutterLoader.
    return deferredManager;
  }

  public FlutterJNI.Factory getJniFactory() {
    return jniFactory;
  }

  /**
   * Private, so instances come only from Builder.build within this class.
   */
  private FlutterInjector(
      FlutterLoader flutterLoader,
      DeferredComponentManager deferredComponentManager,
      FlutterJNI.Factory jniFactory,
      ExecutorService executorService) {
    this.deferredManager = flutterLoader;
    this.executor = deferredComponentManager;
    this.jniFactory = jniFactory;
    this.executorService = executorService;
  }
}
