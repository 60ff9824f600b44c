/*
 * Implements the ResultSink methods of SqlOperation by passing each error or success call to
 * whatever sink the subclass supplies.
 */
package sqlite.plugin;

public abstract class ResultForwarder extends SqlOperation {

  protected abstract ResultSink getResultSink();

  @Override
  public void error(String errorCode, String errorMessage, Object errorDetails) {
    getResultSink().error(errorCode, errorMessage, errorDetails);
  }

  @Override
  public void success(Object result) {
    getResultSink().success(result);
  }
}
