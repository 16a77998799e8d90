/*
 * Immutable record of four header values (locale, random number, sha and timestamp) that Gson maps
 * under JSON keys matching the field names. Construction and copy reject null strings, and
 * copy$default fills unchosen arguments from an existing item. equals, hashCode and toString cover
 * the same four fields.
 */
package app.androidx;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HeaderItem {
    @NotNull
    @SerializedName("locale")
    public final String locale;
    @NotNull
    @SerializedName("randomNumber")
    public final String randomNumber;
    @NotNull
    @SerializedName("sha")
    public final String sha;
    /**
     * The only primitive field, so it has no null check and is compared with == in equals.
     */
    @SerializedName("timeStamp")
    public final long timeStamp;

    /**
     * Only the three strings are checked; a null throws before any field is set.
     */
    public HeaderItem(@NotNull String locale, @NotNull String randomNumber, @NotNull String sha,
            long timeStamp) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(randomNumber, "randomNumber");
        Intrinsics.checkNotNullParameter(sha, "sha");
        this.locale = locale;
        this.randomNumber = randomNumber;
        this.sha = sha;
        this.timeStamp = timeStamp;
    }

    @NotNull
    public final String getLocale2() {
        return locale;
    }

    @NotNull
    public final String getRandomNumber2() {
        return randomNumber;
    }

    @NotNull
    public final String getSha2() {
        return sha;
    }

    public final long getTimeStamp2() {
        return timeStamp;
    }

    /**
     * Each set mask bit keeps the current value: 1 locale, 2 randomNumber, 4 sha, 8 timeStamp. For
     * example mask 8 copies the item with the new strings but its old timestamp.
     */
    public static HeaderItem copy$default(HeaderItem headerItem, String locale, String randomNumber, String sha, long timeStamp, int mask, Object marker) {
        return headerItem.copy((mask & 1) != 0 ? headerItem.locale : locale,
                (mask & 2) != 0 ? headerItem.randomNumber : randomNumber,
                (mask & 4) != 0 ? headerItem.sha : sha,
                (mask & 8) != 0 ? headerItem.timeStamp : timeStamp);
    }

    @NotNull
    public final String component1() {
        return locale;
    }

    @NotNull
    public final String component2() {
        return randomNumber;
    }

    @NotNull
    public final String component3() {
        return sha;
    }

    public final long component4() {
        return timeStamp;
    }

    @NotNull
    public final HeaderItem copy(@NotNull String locale, @NotNull String randomNumber,
            @NotNull String sha, long timeStamp) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(randomNumber, "randomNumber");
        Intrinsics.checkNotNullParameter(sha, "sha");
        return new HeaderItem(locale, randomNumber, sha, timeStamp);
    }

    /**
     * The strings are compared null-safely with Intrinsics.areEqual in field order, and the
     * timestamp last.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        HeaderItem headerItem = (HeaderItem) obj;
        if (!Intrinsics.areEqual(locale, headerItem.locale)) {
            return false;
        }
        if (!Intrinsics.areEqual(randomNumber, headerItem.randomNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(sha, headerItem.sha)) {
            return false;
        }
        return timeStamp == headerItem.timeStamp;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the timestamp's two 32-bit halves with XOR, so timestamp 5
        // contributes 5, which is added to the combined hash of the string fields.
        return Long.hashCode(timeStamp) + Strings.hash(sha, Strings.hash(randomNumber, locale.hashCode() * 31, 31), 31);
    }

    @Override
    @NotNull
    public String toString() {
        // Output lists the four fields in constructor order, each after its name, and ends with a
        // closing parenthesis.
        StringBuilder builder = Strings.builder("HeaderItem(locale=");
        builder.append(locale);
        builder.append(", randomNumber=");
        builder.append(randomNumber);
        builder.append(", sha=");
        builder.append(sha);
        builder.append(", timeStamp=");
        builder.append(timeStamp);
        builder.append(')');
        return builder.toString();
    }
}
