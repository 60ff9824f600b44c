/*
 * Abstract BaseDao base whose static helper returns the shared immutable empty list.
 */
package app.data.local;

import java.util.Collections;
import java.util.List;

public abstract class EmptyDaoBase implements BaseDao {
    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }
}
