package app.androidx;

import androidx.room.Entity;

/** A row of the legacy table statistic_commerce; the 3-to-4 migration moves its rows into statistic_item. */
@Entity(tableName = "statistic_commerce")
public class CommerceItem extends StatisticItem {
}
