package app.androidx

import java.util.UUID

/**
 * Ids of the templates the app builds itself: the classic plain-colour ones, and fresh ids for
 * the categories and templates it makes.
 */
object BundleConstants {
    val whiteBgTemplateId = SubjectTagProvider.subjectTag + "white"
    val transparentBgTemplateId = SubjectTagProvider.subjectTag + "transparent"
    val blackBgTemplateId = SubjectTagProvider.subjectTag + "black"

    fun createId(): String = UUID.randomUUID().toString()
}
