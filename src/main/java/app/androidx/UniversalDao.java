package app.androidx;

import androidx.room.Dao;
import androidx.room.Insert;

/** The statistic database's access to statistic_item. */
@Dao
public interface UniversalDao {
    @Insert
    long insert(UniversalStatisticItem item);
}
