package app.androidx;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class GsonUtilsKt {
    /**
     * The Gson is built once, on first access, under a lock, and is shared by every helper here.
     */
    @NotNull
    public static final Lazy<Gson> gsonLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, GsonFactory.INSTANCE);

    public static final <T> T fromJson(String str) {
        Intrinsics.p(str, "<this>");
        Intrinsics.w();
        Type mTypeResolver = new TypeToken<T>() {
        }.getType();
        return (T) getGson().fromJson(str, (Type) mTypeResolver);
    }

    /**
     * The token supplies the full generic type, so the elements are read as T. The result is cast
     * to ArrayList without a check.
     */
    public static final <T> ArrayList<T> fromJsonList(String str, TypeToken<ArrayList<T>> typeToken) {
        Intrinsics.p(str, "<this>");
        Intrinsics.p(typeToken, "token");
        Object fromJson = getGson().fromJson(str, typeToken.getType());
        Intrinsics.o(fromJson, "gson.fromJson(this,token.type)");
        return (ArrayList) fromJson;
    }

    @NotNull
    public static final Gson getGson() {
        Object value = gsonLazy.getValue();
        Intrinsics.o(value, "<get-gson>(...)");
        return (Gson) value;
    }

    @NotNull
    public static final <T> String listToJson(@NotNull ArrayList<T> arrayList) {
        Intrinsics.p(arrayList, "<this>");
        String json = getGson().toJson((Object) arrayList);
        Intrinsics.o(json, "gson.toJson(this)");
        return json;
    }

    public static final <T> String toJson(T t) {
        Intrinsics.w();
        Type mTypeResolver = new TypeToken<T>() {
        }.getType();
        String json = getGson().toJson(t, (Type) mTypeResolver);
        Intrinsics.o(json, "gson.toJson(this,token)");
        return json;
    }
}
