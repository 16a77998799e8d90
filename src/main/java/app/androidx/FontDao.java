/*
 * Room DAO for the font catalogue. An insert replaces rows that share a key, and observeAll emits
 * the whole table again each time it changes.
 */
package app.androidx;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Observable;

/**
 * Room access to the font catalogue (table text_font); implemented by TextFontDaoImpl.
 */
@Dao
public interface FontDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<FontEntity> entities);

    @Query("SELECT * FROM text_font")
    Observable<List<FontEntity>> observeAll();

    /**
     * Matching ignores case, and LIMIT 1 keeps one row when several names differ only in case. If
     * no row matches, the result is null.
     */
    @Query("SELECT * FROM text_font WHERE font_name=:fontName COLLATE NOCASE LIMIT 1")
    FontEntity findByName(String fontName);
}
