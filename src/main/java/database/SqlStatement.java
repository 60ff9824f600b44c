package database;

import java.util.List;

/**
 * A SQL statement with its arguments, as a request carries them.
 */
public class SqlStatement {
    private final String sql;
    private final List<Object> arguments;

    public SqlStatement(String sql, List<Object> arguments) {
        this.sql = sql;
        this.arguments = arguments;
    }

    public String getSql() {
        return sql;
    }

    public List<Object> getArguments() {
        return arguments;
    }
}
