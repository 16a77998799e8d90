package app.androidx

import android.graphics.drawable.Drawable

/** An age filter's button: its [drawable], [name] ("50岁") and the age [value] ("50"). */
class AgingFilter(var selected: Boolean, var drawable: Drawable?, val name: String, val value: String)
