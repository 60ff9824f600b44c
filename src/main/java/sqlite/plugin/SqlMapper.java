/*
 * Builds a map with sql and arguments keys from a request's statement, or returns null when the
 * request gives no statement.
 */
package sqlite.plugin;

import database.SqlStatement;

import java.util.HashMap;
import java.util.Map;

public abstract class SqlMapper {

    public static Map toMap(SqlRequest operation) {
        SqlStatement statement = operation.getStatement();
        if(statement != null) {
            Map<String, Object> result = new HashMap<>();
            result.put("sql", statement.getSql() );
            result.put("arguments", statement.getArguments());
            return result;
        }
        else {
            return null;
        }
    }
}
