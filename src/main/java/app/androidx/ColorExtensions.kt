package app.androidx

/** "#RRGGBB" text of this colour int. */
fun Int.toHexColor(): String = ColorHelper.toHexColor(this)

val Int.hexColor: String
    get() = ColorHelper.toHexColor(this)
