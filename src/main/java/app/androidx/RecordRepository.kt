package app.androidx

import com.calrovan.editor.db.PhotoEditorDB
import io.reactivex.Completable
import io.reactivex.Observable

/** The saved records (table template_record) of the "my content" screens. */
object RecordRepository {

    /** All records, emitted again whenever the table changes. */
    fun getRecords(): Observable<List<TemplateRecord>> = PhotoEditorDB.getInstance().recordDao().getAll()

    /** The favourites (record_collect 1), emitted again whenever the table changes. */
    fun getCollects(): Observable<List<TemplateRecord>> = PhotoEditorDB.getInstance().recordDao().getCollected()

    /** The record with this id (an error when there is none). */
    fun getRecord(id: Long): Observable<TemplateRecord> = Observable.fromCallable {
        PhotoEditorDB.getInstance().recordDao().findById(id) ?: throw NoSuchElementException("no record $id")
    }

    /** Inserts the record, or replaces the one with its id. */
    fun saveRecord(record: TemplateRecord): Completable = saveRecord(listOf(record))

    fun saveRecord(records: List<TemplateRecord>): Completable = Completable.fromAction {
        PhotoEditorDB.getInstance().recordDao().insertAll(records)
    }

    fun deleteRecord(record: TemplateRecord): Completable = Completable.fromAction {
        PhotoEditorDB.getInstance().recordDao().delete(record)
    }
}
