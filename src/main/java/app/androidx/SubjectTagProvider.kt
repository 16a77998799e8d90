package app.androidx

/**
 * The id prefix of the templates the app builds itself around the user's subject (the classic
 * white, transparent and black ones): they have no files to download.
 */
object SubjectTagProvider {
    val subjectTag = "subject_"
}
