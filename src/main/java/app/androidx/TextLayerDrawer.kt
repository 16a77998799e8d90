/*
 * onParamsChanged renders the text once into textBitmap in the layer's own units. It paints the
 * background, then one pass for each enabled shadow, then an optional stroke, then the fill. draw
 * only stretches that bitmap onto the canvas with rotation, mirroring and alpha, so a text change
 * shows only after onParamsChanged runs again.
 */
package app.androidx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import ja.burhanrashid52.photoeditor.params.GraphicParams
import java.io.File

/**
 * A text layer: the TextParams of its params rendered into a bitmap of the layer's size, with
 * background, outline and shadows, then drawn like an image layer.
 */
class TextLayerDrawer(graphicParams: GraphicParams) : BaseLayer(graphicParams) {

    /** The rendered text, layer size in canvas units; null while there is no text. */
    var textBitmap: Bitmap? = null
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val drawRect = RectF()

    /**
     * This block comes after the textBitmap initializer. If it were placed above it, the null
     * initializer would run later and wipe the first render.
     */
    init {
        onParamsChanged()
    }

    override fun getPositionX(): Float = params.M()

    override fun hitTest(x: Int, y: Int): Boolean {
        var hit = false
        checkContainment(x, y) { hit = it }
        return hit
    }

    override fun onParamsChanged() {
        val textParams = params.V() ?: return
        val width = params.X().toInt().coerceAtLeast(1)
        val height = params.F().toInt().coerceAtLeast(1)
        val bitmap = obtainBitmap(width, height, textBitmap)
        val canvas = Canvas(bitmap)
        // A missing alpha means opaque. Only the RGB of backgroundColor is used, so its own alpha
        // is ignored.
        val alpha = ((textParams.backgroundAlpha ?: 255).coerceIn(0, 255))
        textParams.backgroundColor?.let { canvas.drawColor(Color.argb(alpha, Color.red(it), Color.green(it), Color.blue(it))) }

        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = textParams.size
        textPaint.typeface = textParams.typeface
            ?: textParams.fontPath?.takeIf { File(it).exists() }?.let { Typeface.createFromFile(it) }
            ?: Typeface.DEFAULT
        textParams.letterSpacing?.let { textPaint.letterSpacing = it }
        val textColor = try {
            Color.parseColor(textParams.color)
        } catch (e: IllegalArgumentException) {
            Color.WHITE
        }
        // Only the horizontal bits count. LEFT gives normal alignment, RIGHT gives opposite, and
        // anything else, or no gravity, centres the text.
        val alignment = when ((textParams.gravity ?: Gravity.CENTER_HORIZONTAL) and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT, Gravity.START -> Layout.Alignment.ALIGN_NORMAL
            Gravity.RIGHT, Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        // The gap added to each line to reach lineHeight. For example, lineHeight 60 with
        // fontSpacing 47 adds 13 px; a lineHeight of 0 or less keeps the font's own spacing.
        val spacing = if (textParams.lineHeight > 0) textParams.lineHeight - textPaint.fontSpacing else 0f
        val layout = StaticLayout.Builder.obtain(textParams.text, 0, textParams.text.length, textPaint, width)
            .setAlignment(alignment)
            .setLineSpacing(spacing, 1f)
            .setIncludePad(false)
            .build()
        canvas.save()
        // Centres the text block vertically. A bitmap height of 200 and a layout height of 120
        // shift it down by 40; a taller layout gives a negative shift.
        canvas.translate(0f, (height - layout.height) / 2f)
        params.getShadowParams()?.filter { it.enabled }?.forEach {
            // Maps a percentage to 0..255 with integer maths, so 50 gives 127.
            val opacity = (it.opacity.coerceIn(0, 100) * 255 / 100)
            textPaint.style = Paint.Style.FILL
            textPaint.color = textColor
            // The blur is held at 1 or more because a radius of 0 removes the shadow layer instead
            // of drawing a sharp shadow.
            textPaint.setShadowLayer(it.blur.coerceAtLeast(1).toFloat(), it.offsetX, it.offsetY,
                Color.argb(opacity, Color.red(it.color), Color.green(it.color), Color.blue(it.color)))
            layout.draw(canvas)
        }
        // Cleared so the stroke and fill passes below draw without the last shadow.
        textPaint.clearShadowLayer()
        params.O()?.takeIf { it.i() }?.let {
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = it.j().toFloat()
            textPaint.strokeJoin = Paint.Join.ROUND
            textPaint.color = it.h()
            layout.draw(canvas)
        }
        textPaint.style = Paint.Style.FILL
        textPaint.color = textColor
        layout.draw(canvas)
        canvas.restore()
        textBitmap = bitmap
    }

    override fun draw(canvas: Canvas) {
        val bitmap = textBitmap ?: return
        // Converts layer units to canvas pixels. A canvas width of 1080 over a Y() of 540 gives 2.
        val ratio = canvas.width / params.Y()
        // While M() or N() is UNSET, o0 and p0 receive half of Y() − X() and half of G() − F().
        // For example, Y() 1080 and X() 540 give 270. Once both are set, they are left alone.
        if (params.M() == GraphicParams.UNSET || params.N() == GraphicParams.UNSET) {
            params.o0((params.Y() - params.X()) / 2f)
            params.p0((params.G() - params.F()) / 2f)
        }
        val left = params.M() * ratio
        val top = params.N() * ratio
        drawRect.set(left, top, left + params.X() * ratio, top + params.F() * ratio)
        canvas.save()
        canvas.rotate(params.R(), drawRect.centerX(), drawRect.centerY())
        val transform = params.W()
        // When h() or i() is true, that axis's scale is negated, which mirrors the bitmap about
        // the rect's centre.
        canvas.scale(
            if (transform.h()) -params.S() else params.S(),
            if (transform.i()) -params.T() else params.T(),
            drawRect.centerX(),
            drawRect.centerY()
        )
        paint.alpha = (params.C().s().coerceIn(0f, 1f) * 255).toInt()
        canvas.drawBitmap(bitmap, null, drawRect, paint)
        canvas.restore()
    }

    override fun recycle() {
        super.recycle()
        recycleBitmap(textBitmap)
        // Nulled so that draw returns early instead of drawing a recycled bitmap.
        textBitmap = null
    }
}
