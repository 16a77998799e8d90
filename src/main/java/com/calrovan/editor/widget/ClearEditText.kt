package com.calrovan.editor.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * EditText with a clear icon at its end, shown while it has focus and text. Tapping the icon
 * empties the text and calls [EditListener.onClear].
 */
class ClearEditText : AppCompatEditText {

    interface EditListener {
        fun onClear()
    }

    private var mEditListener: EditListener? = null

    fun setMEditListener(listener: EditListener?) {
        mEditListener = listener
    }

    /** The end drawable from the layout, or the platform's clear icon. */
    private var clearDrawable: Drawable? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        val icon = compoundDrawablesRelative[2]
            ?: ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)
        // Sized to one line of text, so the icon never makes the box taller.
        icon?.setBounds(0, 0, lineHeight, lineHeight)
        clearDrawable = icon
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
            }
        })
        updateClearIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        // A tap that ends on the icon clears instead of moving the cursor.
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            (if (rtl) event.x >= paddingEnd && event.x <= totalPaddingEnd
            else event.x >= width - totalPaddingEnd && event.x <= width - paddingEnd)
        ) {
            setText("")
            mEditListener?.onClear()
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun updateClearIcon() {
        val visible = hasFocus() && !text.isNullOrEmpty()
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(d[0], d[1], if (visible) clearDrawable else null, d[3])
    }
}
