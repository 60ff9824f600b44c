package sqlite.plugin;

import database.SqlStatement;

import java.util.List;

public abstract class SqlOperation implements SqlRequest {

  private String getSql() {
    // A non-String value makes this cast throw ClassCastException; a missing key gives null.
    return (String) getArgument("sql");
  }

  private List<Object> getArguments() {
    // Only the List type is checked at runtime; element types are not verified.
    return (List<Object>) getArgument("arguments");
  }

  @Override
  public SqlStatement getStatement() {
    // Builds a fresh statement on every call.
    return new SqlStatement(getSql(), getArguments());
  }

  /** Are we running a batch that should not be aborted? */
  public boolean isContinueOnError() {
    // Only Boolean.TRUE counts; a missing, null or non-Boolean value means false.
    return Boolean.TRUE.equals(getArgument("continueOnError"));
  }

  /** If true, no results must be returned for this operation. */
  @Override
  public boolean isNoResult() {
    return Boolean.TRUE.equals(getArgument("noResult"));
  }

  /** True if a transactionId argument is present but null. */
  @Override
  public boolean hasNullTransactionId() {
    // An absent key and a key mapped to null are told apart here; only the latter gives true.
    return hasArgument("transactionId") && getTransactionId() == null;
  }

  private Boolean getBooleanArgument(String key) {
    var value = getArgument(key);
    // Non-Boolean values give null instead of a cast failure.
    return value instanceof Boolean ? (Boolean) value : null;
  }

  /** Returns whether it should be inside a transaction or null if irrelevant. */
  @Override
  public Boolean getInTransaction() {
    return getBooleanArgument("inTransaction");
  }

  @Override
  public Integer getTransactionId() {
    return (Integer) getArgument("transactionId");
  }

  @Override
  public String toString() {
    return getMethod() + " " + getSql() + " " + getArguments();
  }
}
