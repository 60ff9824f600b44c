/*
 * Wraps a Flutter MethodCall and its Result as a SqlOperation: arguments and method name are read
 * from the call, and error or success calls inherited from ResultForwarder go through
 * ResultAdapter straight to the channel Result.
 */
package sqlite.plugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class MethodCallOperation extends ResultForwarder {

  final MethodCall call;
  private final ResultAdapter resultSink;

  public MethodCallOperation(MethodCall call, MethodChannel.Result result) {
    this.call = call;
    this.resultSink = new ResultAdapter(result);
  }

  @Override
  public Object getArgument(String key) {
    return call.argument(key);
  }

  @Override
  public boolean hasArgument(String key) {
    return call.hasArgument(key);
  }

  @Override
  public String getMethod() {
    return call.method;
  }

  @Override
  public ResultSink getResultSink() {
    return resultSink;
  }

  /**
   * Forwards each call unchanged to the wrapped channel Result, so a reply goes out as soon as it
   * is reported.
   */
  static class ResultAdapter implements ResultSink {
    final MethodChannel.Result result;

    ResultAdapter(MethodChannel.Result result) {
      this.result = result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
      result.error(errorCode, errorMessage, errorDetails);
    }

    @Override
    public void success(Object result) {
      this.result.success(result);
    }
  }
}
