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
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adapter for {@code java.sql.Time}. Although this class appears
 * stateless, it is not. DateFormat captures its time zone and locale when it
 * is created, which gives this class state. DateFormat isn't thread safe
 * either, so this class has to synchronize its read and write methods.
 */
final class SqlTimeAdapter extends TypeAdapter {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Matches java.sql.Time exactly and returns null for every other type, so Gson can
            // fall through to other factories.
            return typeToken.c() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * A 12-hour clock with an AM/PM marker, for example "03:07:09 PM". The date part is dropped,
     * so a round trip keeps only the time of day, in the default time zone.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override public void write(JsonWriter out, Object value) throws IOException {
        writeTime(out, (Time) value);
    }

    /**
     * Synchronized because the format's parse state is shared between calls.
     */
    @Override public synchronized Time read(JsonReader in) throws IOException {
        Date date;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();      // consume a null object
            return null;
        }
        try {
            String s = in.nextString();
            // Text that does not parse raises ParseException, which becomes JsonSyntaxException.
            date = format.parse(s);
            long time = date.getTime();
            return new Time(time);
        } catch (ParseException e) {
            throw new JsonSyntaxException(e);
        }
    }

    /**
     * Null is written as a JSON null. Otherwise the text follows the "hh:mm:ss a" pattern.
     */
    public synchronized void writeTime(JsonWriter out, Time value) throws IOException {
        out.value(value == null ? null : format.format(value));
    }

    private SqlTimeAdapter() {}
}
