package app.androidx;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** A row of statistic_item: an event of any kind, told apart by data_type (live 0, buy 1, commerce 2, actions 3, property 4). */
@Entity(tableName = "statistic_item")
public class UniversalStatisticItem extends StatisticItem {
    public static final int TYPE_BUY = 1;
    public static final int TYPE_ACTIONS = 3;

    @ColumnInfo(name = "data_type")
    public int dataType;

    public UniversalStatisticItem() {
    }

    public UniversalStatisticItem(int dataType, String data) {
        this.dataType = dataType;
        this.data = data;
    }
}
