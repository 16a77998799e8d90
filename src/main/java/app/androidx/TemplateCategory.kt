package app.androidx

import com.calrovan.editor.temlpate.viewdata.TemplateData
import com.calrovan.editor.temlpate.widget.PreviewGroup

/**
 * A category of the template catalogue and its templates.
 */
class TemplateCategory(
    val id: String,
    val name: String,
    val sort: Long,
    val icon: String?,
    var templates: List<TemplateData>?
) {

    /** Height, in px, of the category's template previews. */
    val type: Int
        get() = PreviewGroup.defaultItemHeight
}
