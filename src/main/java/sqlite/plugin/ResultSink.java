package sqlite.plugin;

/**
 * An adapter over either {@link io.flutter.plugin.common.MethodChannel.Result} or {@link
 * MapResultOperation}
 */
public interface ResultSink {
  /**
   * Reports a failure; the details may be any object, including null.
   */
  void error(String errorCode, String errorMessage, Object errorDetails);

  void success(Object result);
}
