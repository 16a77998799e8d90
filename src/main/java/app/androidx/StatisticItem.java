package app.androidx;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

/** The columns every statistic table shares: one event as JSON, waiting for its upload. */
public abstract class StatisticItem {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    @NonNull
    @ColumnInfo(name = "data")
    public String data = "";
    @ColumnInfo(name = "failed_type")
    public int failedType;
    @ColumnInfo(name = "failed_count")
    public int failedCount;
}
