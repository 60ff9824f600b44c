package sqlite.plugin;

import database.SqlStatement;

/**
 * A SQL request, keeping error handling functions for more generic handling of both MethodChannel
 * requests and batched operations
 */
public interface SqlRequest extends ResultSink {

  Object getArgument(String key);

  SqlStatement getStatement();

  /**
   * True when transactionId is present but null, false when absent.
   */
  boolean hasNullTransactionId();

  boolean hasArgument(String key);

  /**
   * Null means the request does not say either way.
   */
  Boolean getInTransaction();

  boolean isNoResult();

  String getMethod();

  Integer getTransactionId();
}
