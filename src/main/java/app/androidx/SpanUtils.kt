package app.androidx

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/** Colours the characters from range.first up to, not including, range.last, as the clickable spans beside it do. */
fun SpannableStringBuilder.setForegroundColor(@ColorInt color: Int, range: IntRange): SpannableStringBuilder {
    setSpan(ForegroundColorSpan(color), range.first, range.last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
