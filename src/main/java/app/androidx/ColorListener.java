package app.androidx;

import org.jetbrains.annotations.NotNull;

/**
 * A colour picked from a palette list: its position in the list and its "#RRGGBB" text.
 */
public interface ColorListener {
    void onColorSelected(int position, @NotNull String colorHex);
}
