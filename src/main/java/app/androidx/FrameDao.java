package app.androidx;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Observable;

/** Room access to template_frame, the canvas sizes of the resize picker. */
@Dao
public interface FrameDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FrameEntity> list);

    @Query("DELETE FROM template_frame")
    void deleteAll();

    @Query("SELECT * FROM template_frame")
    Observable<List<FrameEntity>> getAll();
}
