package app.androidx;

import androidx.room.Entity;

/** A row of the legacy table statistic_property; the 3-to-4 migration moves its rows into statistic_item. */
@Entity(tableName = "statistic_property")
public class PropertyItem extends StatisticItem {
}
