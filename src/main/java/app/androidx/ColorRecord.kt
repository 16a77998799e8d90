package app.androidx

/**
 * One colour of the colour history: its "#RRGGBB" text and when it was last used (millis).
 */
data class ColorRecord(val hexColor: String, val time: Long)
