package app.androidx

/**
 * A swatch of a colour list: a colour int when [isColor], else a drawable resource id.
 */
class ColorItem(val isColor: Boolean, val value: Int)
