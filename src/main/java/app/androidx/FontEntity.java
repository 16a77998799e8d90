/*
 * Room entity for the text_font table, one row per font keyed by font_id, with Kotlin data-class
 * style members: component accessors in constructor order, copy, value equality, hashing and a
 * string form. The mask constructor and copy$default fill in defaults by bit position, one bit per
 * constructor parameter. sortKey folds chineseSort and fontIndex into a single long.
 */
package app.androidx;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity(tableName = "text_font")
public final class FontEntity {

    /**
     * Primary key; the constructor rejects a null id, so every instance built through it has one.
     */
    @PrimaryKey
    @ColumnInfo(name = "font_id")
    @NotNull
    public final String fontId;

    @ColumnInfo(name = "font_name")
    @NotNull
    public final String fontName;

    @ColumnInfo(name = "font_url")
    @NotNull
    public final String fontUrl;

    @ColumnInfo(name = "font_preview_url")
    @NotNull
    public final String previewUrl;

    /**
     * The column default of 0 applies in the database; in Java the mask constructor supplies the
     * same 0.
     */
    @ColumnInfo(name = "font_index", defaultValue = "0")
    public final int fontIndex;

    @ColumnInfo(name = "english_sort")
    @Nullable
    public final String englishSort;

    /**
     * sortKey uses chineseSort only when it parses as a positive long.
     */
    @ColumnInfo(name = "chinese_sort")
    @Nullable
    public final String chineseSort;

    /**
     * The four non-null strings are checked with Intrinsics, which throws NullPointerException on
     * null; the two sort strings may be null.
     */
    public FontEntity(@NotNull String id, @NotNull String name, @NotNull String fontUrl, @NotNull String previewUrl, int index, @Nullable String englishSort, @Nullable String chineseSort) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(fontUrl, "fontUrl");
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        this.fontId = id;
        this.fontName = name;
        this.fontUrl = fontUrl;
        this.previewUrl = previewUrl;
        this.fontIndex = index;
        this.englishSort = englishSort;
        this.chineseSort = chineseSort;
    }

    // Bit 0x10 of mask selects the default index of 0.
    public FontEntity(String id, String name, String fontUrl, String previewUrl, int index, String englishSort, String chineseSort, int mask, DefaultConstructorMarker marker) {
        // For example, mask 16 with index 7 stores 0, while mask 0 stores 7; other mask bits and
        // marker do not affect the result.
        this(id, name, fontUrl, previewUrl, (mask & 16) != 0 ? 0 : index, englishSort, chineseSort);
    }

    @Nullable
    public final String getChineseSort() {
        return this.chineseSort;
    }

    @Nullable
    public final String getEnglishSort() {
        return this.englishSort;
    }

    @NotNull
    public final String getFontUrl() {
        return this.fontUrl;
    }

    @NotNull
    public final String getFontId() {
        return this.fontId;
    }

    public final int getFontIndex() {
        return this.fontIndex;
    }

    @NotNull
    public final String getFontName() {
        return this.fontName;
    }

    @NotNull
    public final String getPreviewUrl() {
        return this.previewUrl;
    }

    // A positive numeric chineseSort wins; otherwise the negated index is used.
    public final long sortKey() {
        long index;
        try {
            String sort = this.chineseSort;
            // A null chineseSort makes checkNotNull throw; the catch absorbs it, so null also
            // falls through to the index.
            Intrinsics.checkNotNull(sort);
            long parsed = Long.parseLong(sort);
            // Zero and negatives such as "0" or "-3" fall through, while "12" returns 12.
            if (parsed > 0L) {
               return Long.parseLong(this.chineseSort);
            }
        } catch (Exception ignored) {
            // Ignored
        }

        // With fontIndex 5 the key is -5; a non-numeric chineseSort such as "abc" makes parseLong
        // throw, which is caught, so it also gets -5. For a non-negative index this key is at most
        // 0, so any positive chineseSort key is greater.
        index = (long) this.fontIndex;
        return index * -1L;
    }

    // Each set bit of mask keeps the value of entity for that field.
    public static FontEntity copy$default(FontEntity entity, String id, String name, String fontUrl, String previewUrl, int index,
                                          String englishSort, String chineseSort, int mask, Object marker) {
        // For example, mask 17 (bits 1 and 16) keeps entity's fontId and fontIndex and takes the
        // other five values from the arguments; mask 0 uses every argument. marker is not read.
        return entity.copy((mask & 1) != 0 ? entity.fontId : id,
                (mask & 2) != 0 ? entity.fontName : name,
                (mask & 4) != 0 ? entity.fontUrl : fontUrl,
                (mask & 8) != 0 ? entity.previewUrl : previewUrl,
                (mask & 16) != 0 ? entity.fontIndex : index,
                (mask & 32) != 0 ? entity.englishSort : englishSort,
                (mask & 64) != 0 ? entity.chineseSort : chineseSort);
    }

    /**
     * component1 to component7 return the fields in constructor parameter order, which Kotlin
     * destructuring relies on.
     */
    @NotNull
    public final String component1() {
        return this.fontId;
    }

    @NotNull
    public final String component2() {
        return this.fontName;
    }

    @NotNull
    public final String component3() {
        return this.fontUrl;
    }

    @NotNull
    public final String component4() {
        return this.previewUrl;
    }

    public final int component5() {
        return this.fontIndex;
    }

    @Nullable
    public final String component6() {
        return this.englishSort;
    }

    @Nullable
    public final String component7() {
        return this.chineseSort;
    }

    /**
     * Builds a new instance and leaves this one unchanged; the same null checks as the constructor
     * apply.
     */
    @NotNull
    public final FontEntity copy(@NotNull String id, @NotNull String name, @NotNull String fontUrl, @NotNull String previewUrl, int index,
                                 @Nullable String englishSort, @Nullable String chineseSort) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(fontUrl, "fontUrl");
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        return new FontEntity(id, name, fontUrl, previewUrl, index, englishSort, chineseSort);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FontEntity)) {
            return false;
        } else {
            FontEntity entity = (FontEntity)other;
            if (!Intrinsics.areEqual(this.fontId, entity.fontId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fontName, entity.fontName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fontUrl, entity.fontUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.previewUrl, entity.previewUrl)) {
                return false;
            } else if (this.fontIndex != entity.fontIndex) {
                return false;
            } else if (!Intrinsics.areEqual(this.englishSort, entity.englishSort)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.chineseSort, entity.chineseSort);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields that equals compares, in declaration order with multiplier
        // 31, so equal entities hash alike; int overflow simply wraps.
        int hash = this.fontId.hashCode();
        hash = ((hash * 31 + this.fontName.hashCode()) * 31 + this.fontUrl.hashCode()) * 31
                + this.previewUrl.hashCode();
        hash = hash * 31 + this.fontIndex;
        int chineseHash = 0;
        String sort = this.englishSort;
        int englishHash;
        if (sort == null) {
            englishHash = 0;
        } else {
            englishHash = sort.hashCode();
        }

        // The trailing multiply by 31 opens the slot chineseHash is added into; a null chineseSort
        // adds 0.
        hash = (hash * 31 + englishHash) * 31;
        sort = this.chineseSort;
        if (sort != null) {
            chineseHash = sort.hashCode();
        }

        return hash + chineseHash;
    }

    @Override
    @NotNull
    public String toString() {
        // Labels fontId and fontName as id and name, giving text such as FontEntity(id=a, name=b,
        // fontUrl=..., chineseSort=null).
        StringBuilder builder = new StringBuilder("FontEntity(id=");
        builder.append(this.fontId);
        builder.append(", name=");
        builder.append(this.fontName);
        builder.append(", fontUrl=");
        builder.append(this.fontUrl);
        builder.append(", previewUrl=");
        builder.append(this.previewUrl);
        builder.append(", index=");
        builder.append(this.fontIndex);
        builder.append(", englishSort=");
        builder.append(this.englishSort);
        builder.append(", chineseSort=");
        builder.append(this.chineseSort);
        builder.append(')');
        return builder.toString();
    }

}
