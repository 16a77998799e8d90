/*
 * Keeps the whole state of one editor layer in mutable fields, which other code reads through the
 * short getters and changes in place through the setters. Because id is declared outside the
 * constructor, the data-class equals behind b0 compares content only, and a plain copy() would
 * mint a new id. So a() copies every nested object, carries over the Typeface that the TextParams
 * copy leaves out, and then restores the old id. writeToParcel and CREATOR must keep one field
 * order, and id is read last.
 */
package ja.burhanrashid52.photoeditor.params

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * One layer of the editor in canvas units: its type (-1 colour background, 0 image background,
 * 1 subject, 2 shape, 3 image, 4 text), its box and transform, and the params of its look.
 * text holds the template's placeholder picture of the layer until the user's picture replaces it.
 */
data class GraphicParams(
    internal var canvasWidth: Float,
    internal var canvasHeight: Float,
    internal var width: Float,
    internal var height: Float,
    internal var layerType: Int,
    internal var x: Float = UNSET,
    internal var y: Float = UNSET,
    internal var rotation: Float = 0f,
    internal var scaleX: Float = 1f,
    internal var scaleY: Float = 1f,
    internal var selected: Boolean = false,
    internal var alpha: Float = 1f,
    internal var imageParams: ImageParams? = null,
    internal var color: Int? = null,
    internal var textParams: TextParams? = null,
    internal var outlineParams: OutlineParams? = null,
    internal var shadowParams: ArrayList<ShadowParams>? = null,
    internal var transformParams: TransformParams = TransformParams(),
    internal var reflectionParams: ReflectionParams = ReflectionParams(),
    internal var adjustParams: AdjustParams = AdjustParams(),
    internal var templateType: Int? = null,
    internal var index: Int = 0,
    internal var sourceImage: Boolean = false,
    internal var text: String? = null,
    internal var original: Boolean = false
) : Parcelable {

    /**
     * Declared in the body, not the constructor, so equals, hashCode and copy ignore it, and each
     * new instance, copies included, gets a fresh UUID unless the caller assigns id afterwards, as
     * a() and CREATOR do.
     */
    internal var id: String = UUID.randomUUID().toString()

    /**
     * Each set bit of mask from 5 to 24 replaces the matching argument, x through original, with
     * its default; the first five parameters have no bit. For example, mask = (1 shl 5) or (1 shl
     * 6) = 96 sets x and y to UNSET and keeps every other argument. The three non-null param
     * objects also fall back to fresh defaults when passed null.
     */
    constructor(
        canvasWidth: Float, canvasHeight: Float, width: Float, height: Float, layerType: Int, x: Float, y: Float,
        rotation: Float, scaleX: Float, scaleY: Float, selected: Boolean, alpha: Float, imageParams: ImageParams?,
        color: Int?, textParams: TextParams?, outlineParams: OutlineParams?, shadowParams: ArrayList<ShadowParams>?,
        transformParams: TransformParams?, reflectionParams: ReflectionParams?, adjustParams: AdjustParams?,
        templateType: Int?, index: Int, sourceImage: Boolean, text: String?, original: Boolean, mask: Int, marker: Any?
    ) : this(
        canvasWidth, canvasHeight, width, height, layerType,
        if (mask and (1 shl 5) != 0) UNSET else x,
        if (mask and (1 shl 6) != 0) UNSET else y,
        if (mask and (1 shl 7) != 0) 0f else rotation,
        if (mask and (1 shl 8) != 0) 1f else scaleX,
        if (mask and (1 shl 9) != 0) 1f else scaleY,
        if (mask and (1 shl 10) != 0) false else selected,
        if (mask and (1 shl 11) != 0) 1f else alpha,
        if (mask and (1 shl 12) != 0) null else imageParams,
        if (mask and (1 shl 13) != 0) null else color,
        if (mask and (1 shl 14) != 0) null else textParams,
        if (mask and (1 shl 15) != 0) null else outlineParams,
        if (mask and (1 shl 16) != 0) null else shadowParams,
        if (mask and (1 shl 17) != 0 || transformParams == null) TransformParams() else transformParams,
        if (mask and (1 shl 18) != 0 || reflectionParams == null) ReflectionParams() else reflectionParams,
        if (mask and (1 shl 19) != 0 || adjustParams == null) AdjustParams() else adjustParams,
        if (mask and (1 shl 20) != 0) null else templateType,
        if (mask and (1 shl 21) != 0) 0 else index,
        if (mask and (1 shl 22) != 0) false else sourceImage,
        if (mask and (1 shl 23) != 0) null else text,
        if (mask and (1 shl 24) != 0) false else original
    )

    /** A deep copy that keeps the id. */
    fun a(): GraphicParams = copy(
        imageParams = imageParams?.a(),
        textParams = textParams?.copy()?.also { it.typeface = textParams?.typeface },
        outlineParams = outlineParams?.copy(),
        shadowParams = shadowParams?.mapTo(ArrayList()) { it.copy() },
        transformParams = transformParams.copy(),
        reflectionParams = reflectionParams.copy(),
        adjustParams = adjustParams.copy()
    ).also { it.id = id }

    /** Same content as other. */
    fun b0(other: GraphicParams?): Boolean = this == other

    /**
     * These getters return the live nested objects, so changing an AdjustParams or TransformParams
     * obtained here changes this layer directly.
     */
    fun C(): AdjustParams = adjustParams

    fun D(): Float = alpha

    fun E(): Int? = color

    fun F(): Float = height

    fun G(): Float = canvasHeight

    fun H(): String = id

    fun J(): ImageParams? = imageParams

    fun K(): Int = index

    fun L(): Int = layerType

    /**
     * Until the layer is placed this holds UNSET, Int.MAX_VALUE converted to Float, which rounds
     * to 2147483648f; 0 is a real position.
     */
    fun M(): Float = x

    fun N(): Float = y

    fun O(): OutlineParams? = outlineParams

    fun R(): Float = rotation

    fun S(): Float = scaleX

    fun T(): Float = scaleY

    fun V(): TextParams? = textParams

    fun W(): TransformParams = transformParams

    fun X(): Float = width

    fun Y(): Float = canvasWidth

    fun Z(): Boolean = original

    fun a0(): Boolean = selected

    fun c0(): Boolean = sourceImage

    /** True once the layer no longer shows the template's placeholder picture. */
    fun d0(): Boolean = text.isNullOrEmpty() || imageParams?.i() != text

    fun getReflectionParams(): ReflectionParams = reflectionParams

    fun getShadowParams(): ArrayList<ShadowParams>? = shadowParams

    /** The file to draw: the cut-out when there is one and the original is not asked for. */
    fun resolveImagePath(imageParams: ImageParams): String? =
        if (original || imageParams.k().isNullOrEmpty()) imageParams.h() else imageParams.k()

    /**
     * Depends only on imageParams being present, not on layerType or on whether any of its paths
     * are set.
     */
    fun shouldRedrawImage(): Boolean = imageParams != null

    /**
     * Each setter stores the given object itself, so one object set on two layers is shared by
     * both.
     */
    fun f0(value: AdjustParams) {
        adjustParams = value
    }

    fun g0(value: Float) {
        alpha = value
    }

    fun h0(value: Int?) {
        color = value
    }

    fun j0(value: Float) {
        height = value
    }

    fun k0(value: Float) {
        canvasHeight = value
    }

    /**
     * A new picture also changes what d0 compares against text: a source different from text makes
     * d0 true.
     */
    fun l0(value: ImageParams?) {
        imageParams = value
    }

    fun m0(value: Int) {
        index = value
    }

    fun n0(value: Int) {
        layerType = value
    }

    fun o0(value: Float) {
        x = value
    }

    fun p0(value: Float) {
        y = value
    }

    fun q0(value: Boolean) {
        original = value
    }

    fun r0(value: OutlineParams?) {
        outlineParams = value
    }

    /**
     * Null or empty text makes d0 true whatever the picture is.
     */
    fun s0(value: String?) {
        text = value
    }

    fun t0(value: ReflectionParams) {
        reflectionParams = value
    }

    fun u0(value: Float) {
        rotation = value
    }

    fun v0(value: Float) {
        scaleX = value
    }

    fun w0(value: Float) {
        scaleY = value
    }

    fun x0(value: ArrayList<ShadowParams>?) {
        shadowParams = value
    }

    fun y0(value: TextParams?) {
        textParams = value
    }

    fun z0(value: TransformParams) {
        transformParams = value
    }

    fun A0(value: Float) {
        width = value
    }

    fun B0(value: Float) {
        canvasWidth = value
    }

    override fun describeContents(): Int = 0

    /**
     * The write order is a contract with CREATOR: a field added, removed or moved here must move
     * the same way there, or every later read is misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CREATOR reads this array back as f[0] to f[9], so canvasWidth is f[0], x is f[4] and
        // alpha is f[9].
        dest.writeFloatArray(floatArrayOf(canvasWidth, canvasHeight, width, height, x, y, rotation, scaleX, scaleY, alpha))
        dest.writeInt(layerType)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeParcelable(imageParams, flags)
        // writeValue keeps null apart from any number, which writeInt could not, so a layer
        // without a colour comes back with null.
        dest.writeValue(color)
        dest.writeParcelable(textParams, flags)
        dest.writeParcelable(outlineParams, flags)
        // Writes 1 for a present list and null for none; the reader checks this marker before
        // reading a typed list, so an empty list and no list stay different.
        dest.writeValue(shadowParams?.let { 1 })
        shadowParams?.let { dest.writeTypedList(it) }
        // These three are never null here, which is why CREATOR unwraps them with !!.
        dest.writeParcelable(transformParams, flags)
        dest.writeParcelable(reflectionParams, flags)
        dest.writeParcelable(adjustParams, flags)
        dest.writeValue(templateType)
        dest.writeInt(index)
        dest.writeInt(if (sourceImage) 1 else 0)
        dest.writeString(text)
        dest.writeInt(if (original) 1 else 0)
        // Read only after the constructor has consumed every other field, then assigned over the
        // UUID the constructor made.
        dest.writeString(id)
    }

    companion object {
        /** x and y of a layer not placed yet; it is drawn centred. */
        const val UNSET = Int.MAX_VALUE.toFloat()

        @JvmField
        val CREATOR = object : Parcelable.Creator<GraphicParams> {
            override fun createFromParcel(parcel: Parcel): GraphicParams {
                // This class's loader lets readParcelable and readValue find the nested param
                // classes.
                val loader = GraphicParams::class.java.classLoader
                val f = parcel.createFloatArray()!!
                val layerType = parcel.readInt()
                val selected = parcel.readInt() == 1
                val imageParams = parcel.readParcelable<ImageParams>(loader)
                val color = parcel.readValue(loader) as Int?
                val textParams = parcel.readParcelable<TextParams>(loader)
                val outlineParams = parcel.readParcelable<OutlineParams>(loader)
                // let runs only when the marker came back non-null, so the typed list is read
                // exactly when writeToParcel wrote one.
                val shadowParams = parcel.readValue(loader)?.let { parcel.createTypedArrayList(ShadowParams.CREATOR) }
                // Kotlin evaluates arguments left to right, so the reads inside this call follow
                // the write order: transform, reflection, adjust, templateType, index,
                // sourceImage, text, original.
                return GraphicParams(
                    f[0], f[1], f[2], f[3], layerType, f[4], f[5], f[6], f[7], f[8], selected, f[9], imageParams, color,
                    textParams, outlineParams, shadowParams, parcel.readParcelable(loader)!!, parcel.readParcelable(loader)!!,
                    parcel.readParcelable(loader)!!, parcel.readValue(loader) as Int?, parcel.readInt(), parcel.readInt() == 1,
                    parcel.readString(), parcel.readInt() == 1
                ).also { it.id = parcel.readString()!! }
            }

            override fun newArray(size: Int) = arrayOfNulls<GraphicParams>(size)
        }
    }
}
