package app.data.local;

/**
 * Marker for the DAOs that hold no query of their own.
 */
public interface BaseDao {
}
