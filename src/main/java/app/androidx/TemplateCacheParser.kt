package app.androidx

import android.util.LruCache
import com.calrovan.editor.temlpate.viewdata.TemplateData

/**
 * TemplateParser with the parsed templates kept in memory, so lists do not read a template's
 * files on every bind.
 */
object TemplateCacheParser {

    private val cache = LruCache<String, TemplateLayer>(64)

    /** The template's layer, or null while the template is not downloaded or does not parse. */
    fun getLayer(data: TemplateData): TemplateLayer? {
        cache.get(data.id)?.let { return it }
        return TemplateParser.INSTANCE.parseTemplate(data)?.also { cache.put(data.id, it) }
    }
}
