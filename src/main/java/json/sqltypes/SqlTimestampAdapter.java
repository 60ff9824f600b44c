/*
 * Maps java.sql.Timestamp to and from JSON by delegating to the Date adapter that the Gson
 * instance holds, so timestamps share the date format configured there. The factory builds this
 * adapter only for the exact Timestamp type.
 */
package json.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Adapter for {@code java.sql.Timestamp}.
 */
class SqlTimestampAdapter extends TypeAdapter {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked") // we use a runtime check to guarantee that 'T' is Timestamp
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Returning null tells Gson this factory does not handle the type, so Gson moves on to
            // other factories.
            if (typeToken.c() != Timestamp.class) {
                return null;
            }

            TypeAdapter<Date> dateAdapter = (TypeAdapter<Date>) gson.getAdapter(Date.class);
            return (TypeAdapter<T>) new SqlTimestampAdapter(dateAdapter);
        }
    };

    private final TypeAdapter<Date> dateAdapter;

    private SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override public void write(JsonWriter out, Object value) throws IOException {
        writeTimestamp(out, (Timestamp) value);
    }

    @Override public Timestamp read(JsonReader in) throws IOException {
        Date date = dateAdapter.read(in);
        // Only epoch milliseconds carry over, so detail below a millisecond is not restored; a
        // null Date stays null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    public void writeTimestamp(JsonWriter out, Timestamp value) throws IOException {
        // A Timestamp is a java.util.Date, so it passes straight to the Date adapter.
        dateAdapter.write(out, value);
    }
}
