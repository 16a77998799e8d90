/*
 * Room generates the implementation. The inserts replace any row with the same key. The list
 * queries return Observables, which Room emits again whenever template_record changes.
 */
package app.androidx;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Observable;

/** Room access to template_record, the user's saved works. */
@Dao
public interface RecordDao {
    /**
     * Returns the row id of the row that was inserted or replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(TemplateRecord record);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TemplateRecord> records);

    @Delete
    void delete(TemplateRecord record);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM template_record WHERE id = ?")
    TemplateRecord findById(long id);

    /** Newest first. */
    @Query("SELECT * FROM template_record ORDER BY CAST(record_update_time AS INTEGER) DESC")
    Observable<List<TemplateRecord>> getAll();

    /** The collected works, last collected first. */
    @Query("SELECT * FROM template_record WHERE record_collect = 1 ORDER BY CAST(record_collect_time AS INTEGER) DESC")
    Observable<List<TemplateRecord>> getCollected();
}
