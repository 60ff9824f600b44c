/*
 * Checks once, at class load, whether java.sql.Date can be loaded. If it can, the class publishes
 * date types and adapter factories for the java.sql types; if not, it sets them all to null. Every
 * field other than sqlTypesAvailable is null when the check fails, so that flag needs checking
 * first.
 */
package json.sqltypes;

import com.google.gson.TypeAdapterFactory;

import dateadapter.DateTypeAdapter;

import java.sql.Timestamp;

/**
 * Adapters for types defined in {@code java.sql}, set only when those classes are present
 * at runtime.
 */
public abstract class SqlTypeAdapters {
    public static final boolean sqlTypesAvailable;

    public static DateTypeAdapter.DateType sqlDateType;
    public static DateTypeAdapter.DateType sqlTimestampType;
    public static TypeAdapterFactory sqlDateFactory;
    public static TypeAdapterFactory sqlTimeFactory;
    public static TypeAdapterFactory sqlTimestampFactory;

    static {
        boolean x;
        try {
            // Only a class load is tried; a ClassNotFoundException marks the java.sql types as
            // absent.
            Class.forName("java.sql.Date");
            x = true;
        } catch (ClassNotFoundException ignored) {
            x = false;
        }
        sqlTypesAvailable = x;

        if (sqlTypesAvailable) {
            // Each DateType converts by copying the epoch milliseconds of the parsed
            // java.util.Date into the java.sql type.
            sqlDateType = new DateTypeAdapter.DateType(java.sql.Date.class) {
                @Override protected java.sql.Date convert(java.util.Date date) {
                    return new java.sql.Date(date.getTime());
                }
            };
            sqlTimestampType = new DateTypeAdapter.DateType(Timestamp.class) {
                @Override protected Timestamp convert(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };

            sqlDateFactory = SqlDateAdapter.FACTORY;
            sqlTimeFactory = SqlTimeAdapter.FACTORY;
            sqlTimestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            sqlDateType = null;
            sqlTimestampType = null;
            sqlDateFactory = null;
            sqlTimeFactory = null;
            sqlTimestampFactory = null;
        }
    }
}
