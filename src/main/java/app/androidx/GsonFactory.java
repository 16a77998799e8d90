/*
 * Supplies the shared Gson as a zero-argument Kotlin lambda. invoke builds a lenient Gson with
 * HTML escaping turned off.
 */
package app.androidx;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the shared Gson for gsonLazy. JsonObject values are deserialized through deserialize below.
 */
public final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    public GsonFactory() {
        super(0);
    }

    /**
     * Returns the parsed element itself instead of rebuilding it. getAsJsonObject throws
     * IllegalStateException when the JSON is not an object.
     */
    public static final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return json.getAsJsonObject();
    }

    @Override
    public final Gson invoke() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(JsonObject.class, (JsonDeserializer<Object>) GsonFactory::deserialize);
        return builder.disableHtmlEscaping().setLenient().create();
    }
}
