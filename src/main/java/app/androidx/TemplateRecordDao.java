/*
 * Stores TemplateRecord rows in the template_record table through Room. Each write runs inside its
 * own transaction, both lookups and the two list queries map rows through one shared reader, and
 * getAll and getCollected return Observables that Room reruns whenever template_record changes.
 * Inserts use INSERT OR REPLACE, so a record whose id already exists overwrites that row; deletes
 * match on the id alone. insert, insertAll, delete and findById block the calling thread.
 */
package app.androidx;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/** Room's implementation of RecordDao, written out as room-compiler would generate it. */
public final class TemplateRecordDao implements RecordDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TemplateRecord> __insertionAdapterOfTemplateRecord;

    private final EntityDeletionOrUpdateAdapter<TemplateRecord> __deletionAdapterOfTemplateRecord;

    public TemplateRecordDao(RoomDatabase __db) {
        this.__db = __db;
        // Binding order must follow the column list of the INSERT: positions 1 to 5 are id,
        // content, collect flag, update time and collect time.
        this.__insertionAdapterOfTemplateRecord = new EntityInsertionAdapter<TemplateRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `template_record` (`id`,`record_content`,`record_collect`,`record_update_time`,`record_collect_time`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TemplateRecord value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // The content and both time texts must not be null, since bindString takes no null
                // value.
                stmt.bindString(2, value.getContentJson());
                stmt.bindLong(3, value.getCollectFlag());
                stmt.bindString(4, value.getUpdateTimeText());
                stmt.bindString(5, value.getCollectTimeText());
            }
        };
        // Deletion binds only the id; a record with a null id binds NULL, and id = NULL matches no
        // row in SQL, so nothing is deleted.
        this.__deletionAdapterOfTemplateRecord = new EntityDeletionOrUpdateAdapter<TemplateRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `template_record` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TemplateRecord value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
    }

    @Override
    public long insert(TemplateRecord record) {
        // Room refuses this blocking call inside a suspending transaction; the transaction commits
        // only after the insert returns, and an exception from it rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The id of the written row, or -1 when SQLite reports the insert failed.
            long id = __insertionAdapterOfTemplateRecord.insertAndReturnId(record);
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<TemplateRecord> records) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All records are written in one transaction, so a failure partway through leaves none
            // of them stored.
            __insertionAdapterOfTemplateRecord.insert(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(TemplateRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfTemplateRecord.handle(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public TemplateRecord findById(long id) {
        // acquire takes a pooled statement with one argument slot; release in the finally block
        // returns it to the pool after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM template_record WHERE id = ?", 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            List<TemplateRecord> _result = readRecords(_cursor);
            // Only the first row is returned; no match gives null.
            return _result.isEmpty() ? null : _result.get(0);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Observable<List<TemplateRecord>> getAll() {
        // record_update_time is stored as text, so the cast orders by number: text order
        // descending would put "900" before "1000", while this puts 1000 first.
        return observe(RoomSQLiteQuery.acquire("SELECT * FROM template_record ORDER BY CAST(record_update_time AS INTEGER) DESC", 0));
    }

    @Override
    public Observable<List<TemplateRecord>> getCollected() {
        // Only rows flagged 1 are returned, newest collect time first, using the same numeric
        // cast.
        return observe(RoomSQLiteQuery.acquire("SELECT * FROM template_record WHERE record_collect = 1 ORDER BY CAST(record_collect_time AS INTEGER) DESC", 0));
    }

    private Observable<List<TemplateRecord>> observe(final RoomSQLiteQuery _statement) {
        // Room runs the callable again and emits a fresh list each time template_record is
        // invalidated; false means the query is not wrapped in a transaction.
        return RxRoom.createObservable(__db, false, new String[]{"template_record"}, new Callable<List<TemplateRecord>>() {
            @Override
            public List<TemplateRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readRecords(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is reused by every rerun, so it is released only when the callable
                // itself is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Column indexes are looked up by name once per cursor, so SELECT * works whatever the table's
     * column order; a missing column throws IllegalArgumentException.
     */
    private static List<TemplateRecord> readRecords(Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfContentJson = CursorUtil.getColumnIndexOrThrow(_cursor, "record_content");
        final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "record_collect");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_update_time");
        final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_collect_time");
        final List<TemplateRecord> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            // The id is read as a nullable Long, so a NULL id stays null instead of becoming 0.
            final Long _id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            _result.add(new TemplateRecord(_id, _cursor.getString(_cursorIndexOfContentJson), _cursor.getInt(_cursorIndexOfIsCollect),
                    _cursor.getString(_cursorIndexOfUpdateTime), _cursor.getString(_cursorIndexOfCollectTime)));
        }
        return _result;
    }

    /**
     * Room asks each DAO for the type converter classes it needs; the empty list means none.
     */
    public static List<Class<?>> getRequiredClasses() {
        return Collections.emptyList();
    }
}
