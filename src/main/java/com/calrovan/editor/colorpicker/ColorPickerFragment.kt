/*
 * Shows a bottom sheet color picker with two sources of colors: a fixed resource palette laid out
 * in rows of six, and colors pulled by Palette from a bitmap rendered from topGraphicRecord's
 * layers. init loads the palette as hex strings, shows the default color, builds the palette list,
 * then starts a coroutine that renders the bitmap off the main thread and fills the picture color
 * grid. A choice in either list updates the hex preview and notifies colorCallback, and a choice
 * in the picture grid clears the palette highlight. onDismiss reports whether any choice was made,
 * and tapping the preview confirms its hex without the '#'.
 */
package com.calrovan.editor.colorpicker

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.androidx.ColorHelper
import app.androidx.ColorHistoryManager
import app.androidx.ColorListener
import app.androidx.DimensionUtils
import app.androidx.TemplateRenderer
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseSheetDialogFragment
import com.calrovan.editor.base.EmptyViewModel
import com.calrovan.editor.colorpicker.adapter.ColorListAdapter
import com.calrovan.editor.colorpicker.adapter.PictureColorAdapter
import com.calrovan.editor.colorpicker.bean.ColorListBean
import app.androidx.PictureColorItem
import com.calrovan.editor.databinding.ColorPickerBottomSheetBinding
import com.calrovan.editor.detail.bean.GraphicRecord
import ja.burhanrashid52.photoeditor.params.GraphicParams
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ColorPickerFragment : BaseSheetDialogFragment<ColorPickerBottomSheetBinding, EmptyViewModel>() {
    override fun onBundle(bundle: Bundle) {

    }

    /**
     * Pixel size of the bitmap rendered for color extraction.
     */
    private var outPutWidth = 100f
    private var outPutHeight = 100f

    /**
     * Assigned directly by newInstance rather than through arguments; when null, no bitmap is
     * rendered and the picture grid is never built.
     */
    var topGraphicRecord: GraphicRecord? = null

    private val pictureColorList by lazy { mutableListOf<PictureColorItem>() }
    private var pictureColorListAdapter: PictureColorAdapter? = null
    private var paletteColorList: MutableList<ColorListBean>? = null
    private var colorListAdapter: ColorListAdapter? = null

    private var colorDefault: String = ""
    /**
     * Index of the last clicked picture grid item, -1 until a click, so both the old and the new
     * row can be refreshed.
     */
    private var currentPosition = -1
    private fun getClickPosition(): Int {
        return currentPosition
    }

    private var colorsList: List<String>? = null

    /**
     * Set by a selection in either list and passed to the callback in onDismiss.
     */
    private var isColorChange = false

    /**
     * 这里进行分组处理  6个组成一行
     */
    private fun groupList(list: List<String>): ArrayList<ColorListBean> {
        // Example with 14 colors: j=0 gives subList(0,6), j=6 gives subList(6,12), j=12 has end 18
        // > 14 so limit becomes 2 and gives subList(12,14), then j=18 ends the loop; an empty list
        // gives no rows.
        val dataSize = list.size
        val groupList: ArrayList<ColorListBean> = ArrayList()
        var limit = 6 // 每行显示的条目数
        var end: Int
        var j = 0
        while (j < list.size) {
            end = j + limit
            // 由于分成6个一组 时可能最后组数据不够6条    此时就需要特殊处理下
            if (end > dataSize) {
                // Only the final group can overrun, because j jumps to end afterwards and the loop
                // stops.
                limit = dataSize - j
            }
            val subList = list.subList(j, j + limit)
            groupList.add(ColorListBean(subList))
            j = end
        }
        return groupList
    }

    /**
     * 这里进行分组处理  6个组成一行
     */
    private fun initColorPickerList() {
        // colorsList must already be filled by setColors, which init calls first.
        val list: List<String> = colorsList!!
        paletteColorList = groupList(list)
        colorListAdapter = ColorListAdapter(paletteColorList!!, "")
        val linearLayoutManager = LinearLayoutManager(context)
        binding?.colorPickerList?.layoutManager = linearLayoutManager
        binding?.colorPickerList?.adapter = colorListAdapter
        colorListAdapter?.setColorListener(object : ColorListener {
            override fun onColorSelected(position: Int, colorHex: String) {
                isColorChange = true
                binding?.colorBottomConfirm?.apply {
                    // Replaces the plain dismiss listener from init so confirming also saves this
                    // hex to the color history; each new selection rebinds it with the latest hex.
                    setOnClickListener {
                        dismissAllowingStateLoss()
                        ColorHelper.addToColorHistory(ColorHistoryManager.INSTANCE.getColorHistory(), colorHex)
                    }
                }
                colorCallback?.onColorChanged(Color.parseColor(colorHex), colorHex)

                replaceCurrentHex(colorHex)
                // A palette choice clears the highlight in the picture grid.
                pictureColorListAdapter?.setColorDefault("")
                pictureColorListAdapter?.notifyDataSetChanged()
            }
        })
    }

    var colorCallback: ColorCallback? = null

    private fun initColorPictureList() {
        lifecycleScope.launch {
            // Rendering runs on the IO dispatcher; currentBitmap is assigned inside also, while
            // graphicsList receives the params themselves.
            withContext(Dispatchers.IO) {
                graphicsList = topGraphicRecord
                    ?.graphicParams
                    ?.also { graphics ->
                        // 渲染出 Bitmap
                        currentBitmap = TemplateRenderer.renderLayers(
                            outPutWidth.toInt(),
                            outPutHeight.toInt(),
                            graphics
                        )
                    }
            }

            if (currentBitmap != null) {
                // Palette extraction runs asynchronously and hands its result to the listener,
                // which builds the grid.
                Palette.from(currentBitmap!!).generate { palette ->
                    buildPictureColors(this@ColorPickerFragment, palette)
                }
            }
        }
    }

    private fun buildPictureColors(fragment: ColorPickerFragment, palette: Palette?) {
        fragment.pictureColorList.clear()

        val vibrantColor = palette?.vibrantSwatch?.rgb
        val darkVibrantColor = palette?.darkVibrantSwatch?.rgb
        val lightVibrantColor = palette?.lightVibrantSwatch?.rgb
        val mutedColor = palette?.mutedSwatch?.rgb
        val darkMutedColor = palette?.darkMutedSwatch?.rgb
        val lightMutedColor = palette?.lightMutedSwatch?.rgb

        // The first item stands for the picture itself with value 0; the grid click handler
        // ignores it because it is flagged as the picture.
        fragment.pictureColorList.add(PictureColorItem(true, 0, fragment.currentBitmap))

        vibrantColor?.let {
            fragment.pictureColorList.add(PictureColorItem(aliasPicture = false, valueAlias = it))
        }
        darkVibrantColor?.let {
            fragment.pictureColorList.add(PictureColorItem(aliasPicture = false, valueAlias = it))
        }
        lightVibrantColor?.let {
            fragment.pictureColorList.add(PictureColorItem(aliasPicture = false, valueAlias = it))
        }
        mutedColor?.let {
            fragment.pictureColorList.add(PictureColorItem(aliasPicture = false, valueAlias = it))
        }
        darkMutedColor?.let {
            fragment.pictureColorList.add(PictureColorItem(aliasPicture = false, valueAlias = it))
        }
        lightMutedColor?.let {
            fragment.pictureColorList.add(PictureColorItem(aliasPicture = false, valueAlias = it))
        }

        // The list holds at most seven items, the picture plus six swatches, so shuffling happens
        // only when all six swatches exist, and it can move the picture out of the first slot.
        if (fragment.pictureColorList.size > 6) {
            fragment.pictureColorList.shuffle()
        }

        fragment.getPictureColorList(fragment.pictureColorList)
    }



    private var currentBitmap: Bitmap? = null
    var graphicsList: ArrayList<GraphicParams>? = null


    /**
     * Builds a new adapter each time and shows the items in six columns with 16dp horizontal
     * padding.
     */
    private fun getPictureColorList(pictureColorList: MutableList<PictureColorItem>) {
        val padding = DimensionUtils.dpToPx(context, 16f)
        pictureColorListAdapter = PictureColorAdapter("", pictureColorList)
        binding?.colorPictureList?.setPadding(padding, 0, padding, 0)
        binding?.colorPictureList?.layoutManager = GridLayoutManager(context, 6)
        binding?.colorPictureList?.adapter = pictureColorListAdapter
        pictureColorListAdapter?.setOnItemClickListener { adapter, view, position ->
            isColorChange = true
            val pictureColorItem: PictureColorItem? =
                pictureColorListAdapter?.getItem(position)
            pictureColorItem?.let {
                if (!it.isPictureAlias()) {
                    // Writes the field colorDefault, not the local of the same name in init.
                    colorDefault = ColorHelper.toHexColor(it.valueAlias)
                    colorCallback?.onColorChanged(it.valueAlias, colorDefault)
                    pictureColorListAdapter?.setColorDefault(colorDefault)

                    val currentText = ColorHelper.toHexColor(it.valueAlias)
                    replaceCurrentHex(currentText.uppercase(Locale.getDefault()))
                    // The previous position is read before it is overwritten so both rows redraw
                    // their selection state.
                    val oldCurrent: Int = getClickPosition()
                    setClickPosition(position)
                    adapter.notifyItemChanged(position)
                    adapter.notifyItemChanged(oldCurrent)

                    // A picture choice rebuilds the palette rows and drops their highlight.
                    refreshPalette()
                }
            }
        }
    }

    /**
     * Clears and refills the same list the adapter holds, then sets position -1 so no palette cell
     * stays selected.
     */
    private fun refreshPalette() {
        paletteColorList?.clear()

        val list: List<String> = colorsList!!
        paletteColorList?.addAll(groupList(list))
        colorListAdapter?.setCurrentPosition(-1)
        colorListAdapter?.notifyDataSetChanged()
    }

    /**
     * textColor must be a string Color.parseColor accepts, such as "#FF8800"; black or white text
     * is chosen by the lightness of the background.
     */
    private fun replaceCurrentHex(textColor: String) {
        binding?.colorText?.text = textColor
        binding?.colorText?.setBackgroundColor(Color.parseColor(textColor))


        if (ColorHelper.isLightColor(Color.parseColor(textColor))) {
            binding?.colorText?.setTextColor(Color.BLACK)
        } else {
            binding?.colorText?.setTextColor(Color.WHITE)
        }
    }

    private fun setClickPosition(event: Int) {
        currentPosition = event
    }

    /**
     * Converts each resource color int to a hex string and also stores the result in colorsList.
     */
    private fun setColors(colors: IntArray): List<String> {
        val hexColors = ArrayList<String>(colors.size)
        for (color in colors) {
            val hexColor: String = ColorHelper.toHexColor(color)
            hexColors.add(hexColor)
        }
        colorsList = hexColors
        return hexColors
    }

    override fun init(savedInstanceState: Bundle?) {
        // Turns off dragging and makes the container background transparent.
        bottomSheetBehavior {
            //禁止滑动
            isDraggable = false
            binding?.colorPickerContainer?.setBackgroundColor(Color.TRANSPARENT)
        }

        val colorsText: IntArray = requireContext().resources.getIntArray(R.array.colorsPicker)
        colorsList = setColors(colorsText)

        // This local shadows the field; it is uppercased with Locale.ROOT and shown only when
        // present.
        val colorDefault = arguments?.getString(COLOR_DEFAULT)?.uppercase(Locale.ROOT) ?: ""
        if (colorDefault.isNotEmpty()) {
            replaceCurrentHex(colorDefault)
        }

        initColorPickerList()
        initColorPictureList()

        binding?.colorBottomConfirm?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.colorText?.setOnClickListener {
            dismissAllowingStateLoss()

            // A preview of "#FF8800" splits into "" and "FF8800", so the callback gets "FF8800";
            // "FFFFFF" is used only when the binding or text is null.
            colorCallback?.onColorConfirmed(
                binding?.colorText?.text?.split("#")?.get(1) ?: "FFFFFF"
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window

        // Leaves the screen behind the sheet undimmed.
        window?.setDimAmount(0.0F)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the callback and recycles the rendered bitmap once the view is gone.
        colorCallback = null
        currentBitmap?.recycle()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports the flag only if the callback is still set at this point.
        colorCallback?.onDismissed(isColorChange)
        super.onDismiss(dialog)
    }

    companion object {
        const val COLOR_DEFAULT = "color_default"
        const val TAG = "ColorPickerFragment"

        /**
         * The default color travels in arguments while the graphic record is set on the instance.
         */
        fun newInstance(colorDefault: String?, topGraphicRecord: GraphicRecord): ColorPickerFragment {
            val arguments = Bundle()
            arguments.putString(COLOR_DEFAULT, colorDefault)
            val fragment = ColorPickerFragment()
            fragment.topGraphicRecord = topGraphicRecord
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Both callers pass the parsed color int as the first argument of onColorChanged, and
     * onColorConfirmed receives the hex without '#'.
     */
    interface ColorCallback {
        fun onColorChanged(position: Int, colorHex: String)
        fun onDismissed(isColorChange: Boolean)
        fun onColorConfirmed(colorHex: String)
    }

}
