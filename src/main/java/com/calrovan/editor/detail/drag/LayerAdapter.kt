/*
 * Binds a list of LayerBean rows into RecyclerView items. Each row shows the layer's bitmap and a
 * label. The label is the layer's text when that text is present and not blank; otherwise it is a
 * string chosen by layerType. The list is only read here, never changed.
 */
package com.calrovan.editor.detail.drag

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.androidx.LayerBean
import com.calrovan.editor.R
import com.calrovan.editor.databinding.EditImageLayerAdapterBinding

/**
 * Rows of the layer list: each layer's picture and its name (the text of a text layer).
 */
class LayerAdapter(private val data: List<LayerBean>, private val context: Context) :
    RecyclerView.Adapter<LayerAdapter.LayerHolder>() {

    class LayerHolder(val binding: EditImageLayerAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with the adapter's context and attachToParent false, because RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayerHolder(EditImageLayerAdapterBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: LayerHolder, position: Int) {
        val item = data[position]
        holder.binding.ivPreview.setImageBitmap(item.bitmap)
        // A blank or missing text falls through to the type label, so a layer whose text is only
        // spaces shows its type's label instead.
        holder.binding.tvLayerName.text = item.textParams?.text?.takeIf { it.isNotBlank() }
            ?: context.getString(
                when (item.layerType) {
                    -1, 0 -> R.string.edit_image_layer_background
                    1 -> R.string.edit_image_layer_subject
                    2 -> R.string.edit_image_layer_shape
                    // Types -1 and 0 both read as background, and any value not listed, such as 3
                    // or 5, gets the image label from the else branch.
                    4 -> R.string.edit_image_layer_text
                    else -> R.string.edit_image_layer_image
                }
            )
    }
}
