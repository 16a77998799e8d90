/*
 * Shows two colour pickers side by side: a fixed palette read from a resource int array and laid
 * out in rows of six, and a grid of swatch colours pulled by Palette from a 100×100 bitmap
 * rendered off the main thread from the top graphic record's layers. Both pickers report choices
 * through ColorBoardCallBack and repaint the hex label, which shows the current colour as its own
 * background with contrasting text. A palette pick clears the picture adapter's chosen colour, and
 * a picture pick rebuilds the palette with no selection. init builds the palette synchronously and
 * then starts the asynchronous picture list.
 */
package com.calrovan.editor.ui.stickerbg.page

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.androidx.ColorHelper
import app.androidx.ColorListener
import app.androidx.DimensionUtils
import app.androidx.TemplateRenderer
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseFragment
import com.calrovan.editor.base.EmptyViewModel
import com.calrovan.editor.colorpicker.adapter.ColorListAdapter
import com.calrovan.editor.colorpicker.adapter.PictureColorAdapter
import com.calrovan.editor.colorpicker.bean.ColorListBean
import app.androidx.PictureColorItem
import com.calrovan.editor.databinding.FragmentStoreColorBoardBinding
import com.calrovan.editor.detail.bean.GraphicRecord
import ja.burhanrashid52.photoeditor.params.GraphicParams
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When topGraphicRecord or its graphicParams is null, no bitmap is rendered and the picture grid
 * is never set up.
 */
class ColorBoardFragment(private val defaultColor: String, private val topGraphicRecord: GraphicRecord?) :
    BaseFragment<FragmentStoreColorBoardBinding, EmptyViewModel>() {
    companion object {
        const val TAG = "ColorBoardFragment"
    }


    private var colorsList: List<String>? = null
    private var colorListAdapter: ColorListAdapter? = null
    private var pictureColorListAdapter: PictureColorAdapter? = null

    //图片列表
    private val pictureColorList: MutableList<PictureColorItem> by lazy { ArrayList() }

    //画板列表
    private var paletteColorList: MutableList<ColorListBean>? = null

    var mColorBoardCallBack: ColorBoardCallBack? = null

    private var colorDefault: String = ""
    /**
     * Grid position of the last clicked picture swatch, -1 until the first click; used to redraw
     * the previously selected cell.
     */
    private var currentPosition = -1


    private var currentBitmap: Bitmap? = null

    private var graphicsList: ArrayList<GraphicParams>? = null

    /**
     * Render size in pixels of the sampling bitmap; Palette only sees this small image, not the
     * full-size layers.
     */
    private var outPutWidth: Float = 100f

    private var outPutHeight: Float = 100f

    private var isColorChange = false

    private fun getClickPosition(): Int {
        return currentPosition
    }

    /**
     * 一个集合分组，每组6个元素
     */
    private fun groupList(list: List<String>): MutableList<ColorListBean> {
        // Slices the list into consecutive chunks of six, with a shorter last chunk: 14 colours
        // give 6, 6 and 2, because at i = 12 the size shrinks to 14 − 12. An empty list yields no
        // groups.
        val filledList = ArrayList<ColorListBean>()
        val size = list.size
        var groupSize = 6 // 每组的大小

        var i = 0
        while (i < list.size) {
            if (i + groupSize > size) {
                groupSize = size - i
            }

            val subList: List<String> = list.subList(i, i + groupSize)
            filledList.add(ColorListBean(subList))
            i += groupSize
        }

        return filledList
    }


    private fun initColorBoard() {
        // 将原始颜色值转换为十六进制格式
        colorsList = requireContext().resources.getIntArray(R.array.colorsPicker).map { ColorHelper.toHexColor(it) }


        // Color.parseColor throws on a malformed string, so a non-empty defaultColor must be a
        // parseable colour such as "#RRGGBB".
        if (defaultColor.isNotEmpty()) {
            replaceCurrentHex(defaultColor)
        }

        initColorPickerList()

        initColorPictureList()

        binding?.colorText?.setOnClickListener {
            // Splitting "#FF0000" on "#" gives ["", "FF0000"], so index 1 is the hex digits
            // without the sign. The "FFFFFF" fallback applies only when the binding or text is
            // null.
            val rgbValue = binding?.colorText?.text?.split("#")
            mColorBoardCallBack?.onHexSelected(rgbValue?.get(1) ?: "FFFFFF")
        }
    }

    /*
    * 调色板
    * */
    private fun initColorPickerList() {
        //分组
        paletteColorList = groupList(colorsList!!)
        // refreshPalette later clears and refills this same list object in place instead of
        // assigning a new one.
        colorListAdapter = ColorListAdapter(paletteColorList!!, "")

        val layoutManager = LinearLayoutManager(context)
        binding?.colorPickerList?.layoutManager = layoutManager
        binding?.colorPickerList?.adapter = colorListAdapter

        colorListAdapter?.setColorListener(object : ColorListener {
            override fun onColorSelected(position: Int, colorNumber: String) {
                // Also clears the picture adapter's chosen colour and redraws all of its cells.
                isColorChange = true
                mColorBoardCallBack?.onColorChanged(position, colorNumber)
                replaceCurrentHex(colorNumber)

                pictureColorListAdapter?.setColorDefault(colorDefault = "")
                pictureColorListAdapter?.notifyDataSetChanged()
            }
        })
    }

    /*
    * 图片取色
    * */
    private fun initColorPictureList() {

        lifecycleScope.launch {
            // Rendering runs on the IO dispatcher and stores into fields, which are read after
            // withContext returns on the lifecycleScope's main dispatcher.
            withContext(Dispatchers.IO) {
                graphicsList = topGraphicRecord?.graphicParams

                graphicsList?.let {
                    currentBitmap = TemplateRenderer.renderLayers(
                        outPutWidth.toInt(),
                        outPutHeight.toInt(),
                        it
                    )
                }
            }
            currentBitmap?.let {
                // generate is the asynchronous form, so the list is filled in a later callback,
                // not before launch returns.
                Palette.from(it)
                    .generate { palette ->
                        pictureColorList.clear()
                        val color1 = palette?.vibrantSwatch?.rgb
                        val color2 = palette?.darkVibrantSwatch?.rgb
                        val color3 = palette?.lightVibrantSwatch?.rgb
                        val color4 = palette?.mutedSwatch?.rgb
                        val color5 = palette?.darkMutedSwatch?.rgb
                        val color6 = palette?.lightMutedSwatch?.rgb

                        //默认空壳
                        pictureColorList.add(PictureColorItem(true, 0, currentBitmap))
                        // The entry added just above holds the bitmap itself. Each swatch Palette
                        // actually found is then appended, so the list has between one and seven
                        // items.
                        if(color1 != null){
                            pictureColorList.add(PictureColorItem(false, color1))
                        }
                        if(color2 != null){
                            pictureColorList.add(PictureColorItem(false, color2))
                        }
                        if(color3 != null){
                            pictureColorList.add(PictureColorItem(false, color3))
                        }
                        if(color4 != null){
                            pictureColorList.add(PictureColorItem(false, color4))
                        }
                        if(color5 != null){
                            pictureColorList.add(PictureColorItem(false, color5))
                        }
                        if(color6 != null){
                            pictureColorList.add(PictureColorItem(false, color6))
                        }

                        //shuffle
                        if(pictureColorList.size > 6){
                            // This happens only when all six swatches exist (seven items), and it
                            // can move the bitmap entry away from the first cell.
                            pictureColorList.shuffle()
                        }

                        // The adapter receives this same mutable list instance.
                        getPictureColorList(pictureColorList)
                    }
            }
        }

    }

    private fun refreshPalette() {
        // Rebuilds the groups from colorsList and resets the adapter position to -1, so no palette
        // cell stays selected after a picture pick.
        paletteColorList?.clear()
        //分组
        val list = groupList(colorsList!!)
        paletteColorList?.addAll(list)
        colorListAdapter?.setCurrentPosition(-1)
        colorListAdapter?.notifyDataSetChanged()
    }

    private fun replaceCurrentHex(colorNumber: String) {
        binding?.colorText?.text = colorNumber
        binding?.colorText?.setBackgroundColor(Color.parseColor(colorNumber))
        // Black text on light backgrounds and white on dark keeps the hex label readable.
        if (ColorHelper.isLightColor(Color.parseColor(colorNumber))) {
            binding?.colorText?.setTextColor(Color.BLACK)
        } else {
            binding?.colorText?.setTextColor(Color.WHITE)
        }
    }

    private fun setClickPosition(position: Int) {
        currentPosition = position
    }

    override fun init(savedInstanceState: Bundle?) {
        initColorBoard()
    }

    interface ColorBoardCallBack {
        fun onHexSelected(hex: String)
        fun onColorChanged(position: Int, hex: String)
    }

    override fun onBundle(bundle: Bundle) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This bitmap is also referenced by the first picture item, so it is recycled only when
        // the view goes away.
        currentBitmap?.recycle()
    }

    private fun getPictureColorList(list: MutableList<PictureColorItem>) {
        // 16dp side padding. With six columns, a seventh item wraps to a second row.
        val space = DimensionUtils.dpToPx(context, 16f)

        // Each call creates a new adapter and click listener rather than updating an existing one.
        pictureColorListAdapter = PictureColorAdapter("", list)
        binding?.colorPictureList?.setPadding(space, 0, space, 0)
        binding?.colorPictureList?.layoutManager = GridLayoutManager(context, 6)
        binding?.colorPictureList?.adapter = pictureColorListAdapter
        pictureColorListAdapter?.setOnItemClickListener { adapter, view, position ->
            isColorChange = true
            pictureColorListAdapter?.getItem(position)?.let {
                // Clicks on the bitmap entry (pictureAlias true) are ignored.
                if (!it.pictureAlias) {
                    colorDefault = ColorHelper.toHexColor(it.valueAlias)
                    // The raw colour int goes in the position argument, whereas the palette path
                    // sends the adapter position.
                    mColorBoardCallBack?.onColorChanged(it.valueAlias, colorDefault)
                    pictureColorListAdapter?.setColorDefault(colorDefault = colorDefault)
                    // The label shows upper-case hex, while colorDefault keeps the case toHexColor
                    // returned.
                    replaceCurrentHex(ColorHelper.toHexColor(it.valueAlias).uppercase(Locale.getDefault()))
                    // The old position is read before being overwritten so both the newly selected
                    // and the previously selected cells are redrawn.
                    val lastItemPosition = getClickPosition()
                    setClickPosition(position)
                    adapter.notifyItemChanged(position)
                    adapter.notifyItemChanged(lastItemPosition)

                    //刷新Palette
                    refreshPalette()
                }
            }
        }

    }
}
