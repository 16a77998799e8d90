/*
 * Room data access for the template_frame table. insertAll writes a list of FrameEntity rows with
 * INSERT OR REPLACE, deleteAll empties the table, and getAll emits the whole table as an
 * Observable that queries again when the table is invalidated. The insertion adapter binds five
 * columns in the order id, frame_name, size_aspect_ratio, size_preview, sort. getAll reads them
 * back by name and passes them to the FrameEntity constructor in the same order. Both writes
 * assert that the database is not in a suspending transaction and then run inside their own
 * transaction.
 */
package app.androidx;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.Observable;

public final class TemplateFrameDao implements FrameDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<FrameEntity> __insertionAdapterOfFrameEntity;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TemplateFrameDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfFrameEntity = new EntityInsertionAdapter<FrameEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, FrameEntity value) {
                // Every nullable field is bound as NULL explicitly: getId().longValue() would
                // throw on a null id, and the string binds take only non-null values.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().longValue());
                }
                if (value.getFrameName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFrameName());
                }
                if (value.getSizeAspectRatio() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSizeAspectRatio());
                }
                if (value.getSizePreview() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSizePreview());
                }
                if (value.getSort() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSort());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a row whose key clashes with an existing row overwrite it, so
                // the insert does not fail.
                return "INSERT OR REPLACE INTO `template_frame` (`id`,`frame_name`,`size_aspect_ratio`,`size_preview`,`sort`) VALUES (?,?,?,?,?)";
            }
        };
        // One prepared statement is shared by all deleteAll calls; acquire and release hand it out
        // and return it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM template_frame";
            }
        };
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // setTransactionSuccessful runs only if the delete returns; if it throws,
            // endTransaction rolls the delete back.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The release sits in finally so the shared statement is returned even when the delete
            // throws.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<FrameEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in under one transaction: if any row fails, none of the rows are
            // kept.
            this.__insertionAdapterOfFrameEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Observable<List<FrameEntity>> getAll() {
        // The query has no bind arguments. It is kept for the life of the Callable because the
        // Observable may run call many times.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM template_frame", 0);
        // The table array names the tables whose invalidation makes the Observable query again and
        // emit a new list.
        return RxRoom.createObservable(this.__db, false, new String[]{"template_frame"}, new Callable<List<FrameEntity>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<FrameEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(TemplateFrameDao.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfFrameName = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_name");
                    int _cursorIndexOfSizeAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "size_aspect_ratio");
                    int _cursorIndexOfSizePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "size_preview");
                    int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    // The list is pre-sized to the row count of the cursor.
                    List<FrameEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each column is null-checked first, so a NULL id stays null instead of
                        // becoming 0 from getLong, and NULL text stays null.
                        FrameEntity _item = new FrameEntity(_cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId)), _cursor.isNull(_cursorIndexOfFrameName) ? null : _cursor.getString(_cursorIndexOfFrameName), _cursor.isNull(_cursorIndexOfSizeAspectRatio) ? null : _cursor.getString(_cursorIndexOfSizeAspectRatio), _cursor.isNull(_cursorIndexOfSizePreview) ? null : _cursor.getString(_cursorIndexOfSizePreview), _cursor.isNull(_cursorIndexOfSort) ? null : _cursor.getString(_cursorIndexOfSort));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * The entity needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
