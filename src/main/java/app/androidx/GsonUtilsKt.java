/*
 * JSON helpers that share one Gson, which GsonFactory builds on first use and which is reused
 * afterwards. The Intrinsics checks throw when a checked argument or result is null.
 */
package app.androidx;

import java.lang.reflect.Type;
import java.util.ArrayList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class GsonUtilsKt {
    @NotNull
    public static final Lazy<Gson> gsonLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, GsonFactory.INSTANCE);

    public static final <T> T fromJson(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Type mTypeResolver = new TypeToken<T>() {
        }.getType();
        return (T) getGson().fromJson(str, (Type) mTypeResolver);
    }

    /**
     * The caller's TypeToken carries the full list type at runtime, so elements are built as that
     * type.
     */
    public static final <T> ArrayList<T> fromJsonList(String str, TypeToken<ArrayList<T>> typeToken) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(typeToken, "token");
        Object fromJson = getGson().fromJson(str, typeToken.getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(this,token.type)");
        return (ArrayList) fromJson;
    }

    @NotNull
    public static final Gson getGson() {
        Object value = gsonLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-gson>(...)");
        return (Gson) value;
    }

    @NotNull
    public static final <T> String listToJson(@NotNull ArrayList<T> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        // Uses the shared Gson, so HTML characters in strings stay unescaped.
        String json = getGson().toJson((Object) arrayList);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(this)");
        return json;
    }

    public static final <T> String toJson(T t) {
        String json = getGson().toJson(t);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(this,token)");
        return json;
    }
}
