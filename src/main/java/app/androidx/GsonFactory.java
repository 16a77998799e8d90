package app.androidx;

import java.lang.reflect.Type;

/**
 * Builds the shared Gson for gsonLazy. RawJson values are deserialized through deserialize below.
 */
public final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    public GsonFactory() {
        super(0);
    }

    public static final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return json.l();
    }

    @Override
    public final Gson invoke() {
        GsonBuilder builder = new GsonBuilder();
        builder.k(RawJson.class, (JsonDeserializer<Object>) GsonFactory::deserialize);
        return builder.e().v().d();
    }
}
