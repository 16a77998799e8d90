package app.androidx;

import androidx.room.Entity;

/** A row of the legacy table statistic_buy; the 3-to-4 migration moves its rows into statistic_item. */
@Entity(tableName = "statistic_buy")
public class BuyItem extends StatisticItem {
}
