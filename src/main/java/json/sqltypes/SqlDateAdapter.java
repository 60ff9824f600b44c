package json.sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Adapter for {@link java.sql.Date}. Although this class appears stateless, it is not.
 * DateFormat captures its time zone and locale when it is created, which gives this class state.
 * DateFormat isn't thread safe either, so this class has to synchronize its read and write methods.
 */
final class SqlDateAdapter extends TypeAdapter {
    /**
     * Only java.sql.Date gets this adapter; any other type, subclasses included, gets null so Gson
     * tries the next factory. Each call builds a new instance and with it a new format.
     */
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.c() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * Pattern gives text like "Jan 5, 2024". The format uses the default time zone and locale at
     * construction, so output differs across devices with other defaults.
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    /**
     * Not synchronized itself; writeDate holds the lock that guards the shared format.
     */
    @Override public void write(JsonWriter out, Object value) throws IOException {
        writeDate(out, (Date) value);
    }

    /**
     * Synchronized because the shared SimpleDateFormat keeps mutable parse state.
     */
    @Override public synchronized Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();      // consume a null object
            return null;
        }
        try {
            String s = in.nextString();
            // Text that does not match the pattern throws ParseException, which is rethrown below
            // as JsonSyntaxException.
            long time = format.parse(s).getTime();
            return new Date(time);
        } catch (ParseException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public synchronized void writeDate(JsonWriter out, Date value) throws IOException {
        // A null date is written as a JSON null, which read turns back into null.
        out.value(value == null ? null : format.format(value));
    }

    private SqlDateAdapter() {}
}
