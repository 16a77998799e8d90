/*
 * Backs an album grid in a RecyclerView where albumListData supplies one SelectedItem per adapter
 * position. Optional camera and storage header cells come first, chosen by
 * albumViewData.showCamera and showStorage. Image cells fill a missing uri from the MediaStore
 * cursor and load it with Glide. A click then either navigates at once in single-select mode or
 * toggles the item in selectedPictures, capped by maxCount. onSelectDone turns the selection into
 * file uris with aspect ratios and stores them in AlbumCacheManager.
 */
package com.calrovan.editor.album.adapter

import app.androidx.AlbumCacheManager
import app.androidx.AlbumViewData
import app.androidx.LottieDrawableTarget
import app.androidx.Logger
import app.androidx.SelectedItem
import app.androidx.UriNavigationListener

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.calrovan.editor.R
import com.calrovan.editor.databinding.ItemAlbumBinding

import java.io.File
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide

class AlbumListAdapter(context: Context, albumViewData: AlbumViewData) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_CAMERA = 1
        const val TYPE_ONLY_STORAGE = 2
        const val TYPE_STORAGE = 3
    }
    /**
     * Selection in the order items were picked; order matters because bindData treats the last
     * entry as the active item and redraws by list index.
     */
    val selectedPictures: MutableList<SelectedItem> = mutableListOf()
    private val context: Context = context
    private val albumViewData: AlbumViewData = albumViewData
    /**
     * Assigning a new cursor closes the previous one first, so the adapter holds only the cursor
     * set last; onBindViewHolder reads rows from it by position.
     */
    var cursor: Cursor? = null
    set(value) {
        field?.close()
        field = value
    }
    private var albumListClickListener: UriNavigationListener? = null
    private var albumListData: List<SelectedItem> = mutableListOf()

    fun setonItemClickListener(listener: UriNavigationListener) {
        albumListClickListener = listener
    }

    /**
     * Passing refresh = false swaps the data without redrawing, so the caller must notify the
     * adapter itself.
     */
    fun setAlbumList(albumListData: List<SelectedItem>, refresh: Boolean = true) {
        // The filtered list is only computed; the given list is kept as it is
        val resultAlbumList = albumListData.filter { it.uri?.let { uri -> UriUtils.uri2File(uri) } != null }
        this.albumListData = albumListData
        if (refresh) {
            notifyDataSetChanged()
        }
    }

    inner class ViewHolderImage(albumBinding: ItemAlbumBinding) : RecyclerView.ViewHolder(albumBinding.root) {
        val imageView: AppCompatImageView
        val thumbImage: AppCompatImageView
        val imageStroke: AppCompatImageView
        val lottiePreview: LottieAnimationView
        init {
            this.imageView = albumBinding.imageView
            this.thumbImage = albumBinding.thumbImageView
            this.imageStroke = albumBinding.imageStroke
            this.lottiePreview = albumBinding.lottiePreview
            // The check icon toggles the item currently at this holder's layout position,
            // separately from the itemView click set in onBindViewHolder.
            thumbImage.setOnClickListener {
                bindData(getItem(layoutPosition))
            }
        }

        fun bindData(item: SelectedItem) {
            // Despite its name, isItemContained is true when the item is not yet selected, so the
            // branch below that adds runs for new items and the other branch removes.
            val isItemContained = !selectedPictures.contains(item)
            // Adding is refused once maxCount items are chosen; a removal is not limited by this
            // check.
            if (isItemContained && selectedPictures.size >= albumViewData.maxCount) {
                Logger.d("Album", "it is above maxCount to choice")
            } else {
                if (isItemContained) {
                    // Falling below minCount only logs; the item is still added.
                    if (selectedPictures.size < albumViewData.minCount) {
                        Logger.d("Album", "it is below minCount to choice")
                    }
                    selectedPictures.add(item)
                } else {
                    // If the removed item was not the last one, the entries after it move down one
                    // place, so those rows are redrawn as well.
                    val isActiveItem =
                        item == selectedPictures.lastOrNull()
                    val index = selectedPictures.indexOf(item)
                    selectedPictures.remove(item)
                    if (!isActiveItem) {
                        selectedPictures.forEachIndexed { pos, picture ->
                            if (pos >= index) {
                                notifyItemChanged(picture)
                            }
                        }
                    }
                }
                // The toggled item itself is redrawn so mutiSelect shows its new state.
                notifyItemChanged(item)
            }
        }

        /**
         * In single-select mode both stroke and check icon are hidden; otherwise the icon is
         * shown, as ic_select_s with the stroke when the item is selected and as ic_select_n
         * without it when not.
         */
        fun mutiSelect(item: SelectedItem) {
            val index = selectedPictures.indexOf(item)
            if (albumViewData.isSingleSelect) {
                imageStroke.visibility = View.INVISIBLE
                thumbImage.visibility = View.INVISIBLE
            } else {
                thumbImage.visibility = View.VISIBLE
                if (index >= 0) {
                    imageStroke.visibility = View.VISIBLE
                    thumbImage.setImageResource(R.drawable.ic_select_s)
                } else {
                    thumbImage.setImageResource(R.drawable.ic_select_n)
                    imageStroke.visibility = View.INVISIBLE
                }
            }
        }
    }

    inner class ViewHolderCamera(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    inner class ViewHolderStorage(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    fun clearSelected() {
        if (selectedPictures.isNotEmpty()) {
            // Positions are collected before the clear because notifyItemChanged needs them; once
            // rebound, each row finds itself unselected.
            val removeIndexList = selectedPictures.map { item ->
                albumListData.indexOf(item)
            }
            selectedPictures.clear()
            removeIndexList.forEach { index ->
                notifyItemChanged(index)
            }
        }
    }

    fun getItem(position: Int): SelectedItem {
        return albumListData[position]
    }

    override fun getItemCount(): Int {
        return albumListData.size
    }

    /**
     * With both flags on, position 0 is the camera cell and 1 the storage cell; with only
     * showStorage, position 0 is TYPE_ONLY_STORAGE; any other position falls through to the
     * default type, which onCreateViewHolder builds as an image cell.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && albumViewData.showCamera) {
            return TYPE_CAMERA
        } else if (position == 1 && albumViewData.showCamera && albumViewData.showStorage) {
            return TYPE_STORAGE
        } else if (position == 0 && albumViewData.showStorage) {
            return TYPE_ONLY_STORAGE
        }
        return super.getItemViewType(position)
    }

    /**
     * Looks the item up by equality, so the first equal entry in albumListData is the row redrawn.
     */
    fun notifyItemChanged(item: SelectedItem) {
        notifyItemChanged(albumListData.indexOf(item))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderImage) {
            var paramTempPosition = position
            val resultItem = getItem(paramTempPosition)
            holder.mutiSelect(resultItem)
            // Items without a uri are read from the cursor; their uri and displayName are stored
            // on the item, so later binds take the stored uri.
            val imageUri = if (resultItem.uri == null) {
                // local cursor
                val cursor = cursor
                if (cursor != null) {
                    // Header cells take the first adapter positions but have no cursor row, so
                    // they are subtracted: with both headers position 5 reads cursor row 3, with
                    // one header row 4.
                    if (albumViewData.showCamera && albumViewData.showStorage) {
                        paramTempPosition -= 2
                    } else if (albumViewData.showCamera || albumViewData.showStorage) {
                        paramTempPosition -= 1
                    }
                    cursor.moveToPosition(paramTempPosition)
                    val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                    resultItem.displayName =
                        cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                    // The content uri is EXTERNAL_CONTENT_URI with the row _ID appended as the
                    // last path segment.
                    val uri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}${File.separator}${id}")
                    resultItem.uri = uri
                    uri
                } else null
            } else {
                resultItem.uri
            }
            imageUri?.let {
                // The Lottie preview is shown for the load and passed to Glide as the request
                // listener through LottieDrawableTarget.
                holder.lottiePreview.visibility = View.VISIBLE
                Glide.with(holder.itemView.context)
                    .load(imageUri)
                    .placeholder(R.color.shimmer_placeholder)
                    .listener(LottieDrawableTarget(holder.lottiePreview))
                    .into(holder.imageView)
            }

            // The click acts on the item bound here; in single-select mode it navigates with that
            // item's uri, which the cursor branch above may have filled.
            holder.itemView.setOnClickListener {
                if (albumViewData.isSingleSelect) {
                    albumListClickListener?.onNavigate(resultItem.uri)
                } else {
                    holder.bindData(resultItem)
                }
            }
        }
    }

    /**
     * Camera cells call onStart and both storage cell types call onStop; the two storage types
     * share layout and handler and differ only in position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            TYPE_CAMERA -> {
                ViewHolderCamera(
                    LayoutInflater.from(parent.context).inflate(albumViewData.cameraItem, parent, false)
                ).apply {
                    itemView.setOnClickListener {
                        albumListClickListener?.onStart()
                    }
                }
            }

            TYPE_ONLY_STORAGE -> {
                ViewHolderStorage(
                    LayoutInflater.from(parent.context).inflate(albumViewData.storageItem, parent, false)
                ).apply {
                    itemView.setOnClickListener {
                        albumListClickListener?.onStop()
                    }
                }
            }

            TYPE_STORAGE -> {
                ViewHolderStorage(
                    LayoutInflater.from(parent.context).inflate(albumViewData.storageItem, parent, false)
                ).apply {
                    itemView.setOnClickListener {
                        albumListClickListener?.onStop()
                    }
                }
            }

            else -> {
                val inflater = LayoutInflater.from(context)
                val binding: ItemAlbumBinding = ItemAlbumBinding.inflate(inflater)
                ViewHolderImage(binding)
            }
        }
    }

    /**
     * Each selected uri is resolved to a file, its size read and rotation applied, and the item's
     * ratio and uri updated.
     */
    fun onSelectDone(): List<SelectedItem> {
        val result = selectedPictures.map {
            val file = it.uri?.let { uri -> UriUtils.uri2File(uri) }
            val size = ImageUtils.getSize(file)
            val orientation = ImageUtils.getRotateDegree(file.toString())
            // Width and height are swapped for 90 and 270 degrees: a 4000x3000 file rotated 90
            // gives width 3000, height 4000 and ratio 0.75; any other angle gives 0 to 0.
            val isItemExpectHeight = when (orientation) {
                0 -> {
                    size[0] to size[1]
                }
                90 -> {
                    size[1] to size[0]
                }
                180 -> {
                    size[0] to size[1]
                }
                270 -> {
                    size[1] to size[0]
                }
                else -> {
                    0 to 0
                }
            }
            // A size array with fewer than two entries yields a 0/0 ratio
            val (width, height) = if (size.size < 2) 0 to 0 else isItemExpectHeight
            it.ratio = width.toFloat() / height
            // The item's uri is replaced by a file uri of the resolved file.
            it.uri = file?.run {
                Uri.fromFile(this)
            }
            // Items whose uri did not resolve to a file map to null and are dropped by
            // filterIsInstance.
            if (file != null) {
                it
            } else {
                null
            }
        }.filterIsInstance<SelectedItem>()
        // The kept items, with their new ratio and uri, are stored in AlbumCacheManager before
        // being returned.
        AlbumCacheManager.companion.getInstance().updateSelected(-1, result)
        return result
    }
}
