/*
 * Inserts UniversalStatisticItem rows into statistic_item. The constructor builds one insertion
 * adapter that holds the SQL and the binding, and insert runs that adapter in a transaction and
 * returns the new row id.
 */
package app.androidx;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** Room's implementation of UniversalDao, written out as room-compiler would generate it. */
public final class UniversalDao_Impl implements UniversalDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<UniversalStatisticItem> __insertionAdapterOfUniversalStatisticItem;

    public UniversalDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUniversalStatisticItem = new EntityInsertionAdapter<UniversalStatisticItem>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an unsaved item gets a new rowid. OR
                // ABORT makes a constraint clash, such as a duplicate nonzero id, fail the insert.
                return "INSERT OR ABORT INTO `statistic_item` (`_id`,`data`,`failed_type`,`failed_count`,`data_type`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UniversalStatisticItem value) {
                // Bind positions 1 to 5 follow the column order in the query above.
                stmt.bindLong(1, value.id);
                stmt.bindString(2, value.data);
                stmt.bindLong(3, value.failedType);
                stmt.bindLong(4, value.failedCount);
                stmt.bindLong(5, value.dataType);
            }
        };
    }

    @Override
    public long insert(UniversalStatisticItem item) {
        // endTransaction in the finally block commits only when setTransactionSuccessful was
        // reached, so if the insert throws, it is rolled back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long id = __insertionAdapterOfUniversalStatisticItem.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
