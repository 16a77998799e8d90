/*
 * Holds font style names as string constants and collects all 36 of them, once each, into
 * STYLE_NAMES; the values mix spelled-out names such as "Bold Italic" with short forms such as
 * "NarOu".
 */
package app.androidx;

import java.util.ArrayList;
import java.util.List;

public interface FontStyleNames {
    /**
     * Interface fields are implicitly public static final, so every implementing type inherits
     * these names as constants.
     */
    public static final String BLACK = "Black";
    public static final String BLACK_ITALIC = "Black Italic";
    public static final String BOLD = "Bold";
    public static final String BOLD_CONDENSED = "Bold Condensed";
    public static final String BOLD_CONDENSED_ITALIC = "Bold Condensed Italic";
    public static final String BOLD_ITALIC = "Bold Italic";
    public static final String CONDENSED = "Condensed";
    public static final String CONDENSED_ITALIC = "Condensed Italic";
    /**
     * Short forms are built from fragments such as "Nar", "Wid", "Ou" and "It"; for example
     * NARROW_OUTLINE_ITALIC is "Nar" + "Ou" + "It".
     */
    public static final String EXTRA_WIDE = "XWid";
    public static final String EXTRA_WIDE_ITALIC = "XWidIt";
    public static final String EXTRA_WIDE_OUTLINE = "XWidOu";
    public static final String EXTRA_WIDE_OUTLINE_ITALIC = "XWidouIt";
    public static final String ITALIC = "Italic";
    /**
     * The bare "It" fragment that the short italic forms end with, kept as its own entry in
     * STYLE_NAMES.
     */
    public static final String ITALIC_SUFFIX = "It";
    public static final String LIGHT = "Light";
    public static final String LIGHT_ITALIC = "Light Italic";
    public static final String MEDIUM = "Medium";
    public static final String MEDIUM_ITALIC = "Medium Italic";
    public static final String MEDIUM_ITALIC_TRACKED = "Medium Italic Tracked";
    public static final String MEDIUM_TRACKED = "Medium Tracked";
    public static final String NARROW = "Nar";
    public static final String NARROW_ITALIC = "NarIt";
    public static final String NARROW_OUTLINE = "NarOu";
    public static final String NARROW_OUTLINE_ITALIC = "NarOuIt";
    public static final String ONE = "One";
    public static final String OUTLINE = "Ou";
    public static final String OUTLINE_ITALIC = "OuIt";
    public static final String REGULAR = "Regular";
    public static final String ROMAN = "Roman";
    /**
     * The initializer names constants declared further down, such as SUB_ITALIC and WIDE; this
     * works because compile-time constant strings are inlined, so none is null when it runs.
     */
    public static final List<String> STYLE_NAMES = new ArrayList<String>() {
        {
            // The anonymous ArrayList subclass fills itself in its instance initializer, so the
            // list keeps insertion order: REGULAR is at index 0, ITALIC at 1 and ONE at 35.
            add(FontStyleNames.REGULAR);
            add(FontStyleNames.ITALIC);
            add(FontStyleNames.THIN);
            add(FontStyleNames.THIN_ITALIC);
            add(FontStyleNames.LIGHT);
            add(FontStyleNames.LIGHT_ITALIC);
            add(FontStyleNames.MEDIUM);
            add(FontStyleNames.MEDIUM_ITALIC);
            add(FontStyleNames.BOLD);
            add(FontStyleNames.BOLD_ITALIC);
            add(FontStyleNames.BLACK);
            add(FontStyleNames.BLACK_ITALIC);
            add(FontStyleNames.CONDENSED);
            add(FontStyleNames.CONDENSED_ITALIC);
            add(FontStyleNames.BOLD_CONDENSED);
            add(FontStyleNames.BOLD_CONDENSED_ITALIC);
            add(FontStyleNames.ROMAN);
            add(FontStyleNames.MEDIUM_TRACKED);
            add(FontStyleNames.OUTLINE);
            add(FontStyleNames.ITALIC_SUFFIX);
            add(FontStyleNames.MEDIUM_ITALIC_TRACKED);
            add(FontStyleNames.OUTLINE_ITALIC);
            add(FontStyleNames.SUB_ITALIC);
            add(FontStyleNames.NARROW);
            add(FontStyleNames.NARROW_OUTLINE);
            add(FontStyleNames.NARROW_ITALIC);
            add(FontStyleNames.NARROW_OUTLINE_ITALIC);
            add(FontStyleNames.WIDE);
            add(FontStyleNames.WIDE_OUTLINE);
            add(FontStyleNames.WIDE_ITALIC);
            add(FontStyleNames.WIDE_OUTLINE_ITALIC);
            add(FontStyleNames.EXTRA_WIDE);
            add(FontStyleNames.EXTRA_WIDE_OUTLINE);
            add(FontStyleNames.EXTRA_WIDE_ITALIC);
            add(FontStyleNames.EXTRA_WIDE_OUTLINE_ITALIC);
            add(FontStyleNames.ONE);
        }
    };
    public static final String SUB_ITALIC = "SuIt";
    public static final String THIN = "Thin";
    public static final String THIN_ITALIC = "Thin Italic";
    public static final String WIDE = "Wid";
    public static final String WIDE_ITALIC = "WidIt";
    public static final String WIDE_OUTLINE = "WidOu";
    public static final String WIDE_OUTLINE_ITALIC = "WidOuIt";

}
