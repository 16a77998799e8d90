/*
 * Immutable pair of an int value and a non-null text; the constructor rejects a null text through
 * Intrinsics before it sets either field.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class LabeledText {
    public final int value;
    @NotNull
    public final String text;

    public LabeledText(int value, @NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.value = value;
        this.text = text;
    }

    public final int getValue() {
        return this.value;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }
}
