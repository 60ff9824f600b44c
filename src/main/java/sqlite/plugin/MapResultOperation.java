/*
 * Runs a SQL operation described by an argument map, as in a batch, capturing its outcome instead
 * of sending it at once. The inner recorder becomes the result sink, so error and success calls
 * inherited from ResultForwarder store values that toErrorMap, toSuccessMap, addErrorTo,
 * addResultTo and sendError later read.
 */
package sqlite.plugin;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapResultOperation extends ResultForwarder {

  /**
   * Supplied by the constructor rather than read from the map, because isNoResult is overridden to
   * return it.
   */
  final boolean noResult;
  final Map arguments;
  final ResultRecorder recorder = new ResultRecorder();

  public MapResultOperation(Map arguments, boolean noResult) {
    this.arguments = arguments;
    this.noResult = noResult;
  }

  @Override
  public Object getArgument(String key) {
    return arguments.get(key);
  }

  @Override
  public boolean hasArgument(String key) {
    return arguments.containsKey(key);
  }

  @Override
  public boolean isNoResult() {
    return noResult;
  }

  @Override
  public String getMethod() {
    return (String) arguments.get("method");
  }

  @Override
  public ResultSink getResultSink() {
    return recorder;
  }

  /**
   * Nests code, message and data under an error key; fields never reported stay null.
   */
  public Map toErrorMap() {
    var errorMap = new HashMap<>();
    errorMap.put("code", recorder.errorCode);
    errorMap.put("message", recorder.errorMessage);
    errorMap.put("data", recorder.errorDetails);
    var map = new HashMap<>();
    map.put("error", errorMap);
    return map;
  }

  public Map toSuccessMap() {
    var map = new HashMap<>();
    map.put("result", recorder.result);
    return map;
  }

  /**
   * Skips adding when noResult is true, so the list holds entries only for operations that want a
   * result.
   */
  public void addErrorTo(List<Map> results) {
    if (!isNoResult()) {
      results.add(toErrorMap());
    }
  }

  public void addResultTo(List<Map> results) {
    if (!isNoResult()) {
      results.add(toSuccessMap());
    }
  }

  public void sendError(MethodChannel.Result result) {
    result.error(recorder.errorCode, recorder.errorMessage, recorder.errorDetails);
  }

  public class ResultRecorder implements ResultSink {

    String errorCode;
    String errorMessage;
    Object result;
    Object errorDetails;

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
      this.errorDetails = errorDetails;
    }

    @Override
    public void success(Object result) {
      this.result = result;
    }
  }
}
