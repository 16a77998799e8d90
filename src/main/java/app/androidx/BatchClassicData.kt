/*
 * Supplies the fixed classic category and its three colour templates for the batch screen. The
 * templates share classicCategoryId, so they belong to the category that getClassCategory builds.
 */
package app.androidx

import android.content.Context
import android.graphics.Color
import com.calrovan.editor.R

/**
 * The classic (plain white, transparent and black) templates of the batch screen.
 */
object BatchClassicData {

    const val classicCategoryId = "classic"

    /**
     * The name comes from string resources, and 0L and the two nulls fill the category's remaining
     * fields.
     */
    fun getClassCategory(context: Context): TemplateCategory =
        TemplateCategory(classicCategoryId, context.getString(R.string.classic), 0L, null, null)

    fun getClassicTemplates(): List<ClassicTemplateData> = listOf(
        ClassicTemplateData(classicCategoryId, BundleConstants.whiteBgTemplateId, false, Color.WHITE),
        ClassicTemplateData(classicCategoryId, BundleConstants.transparentBgTemplateId, false, Color.TRANSPARENT),
        ClassicTemplateData(classicCategoryId, BundleConstants.blackBgTemplateId, false, Color.BLACK)
    )
}
