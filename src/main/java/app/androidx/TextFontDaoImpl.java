/*
 * Room data access for the text_font table: batch upsert of font rows, a reactive stream of all
 * rows, and a case-insensitive lookup by font name. Writes go through one insertion adapter inside
 * an explicit transaction. Reads build FontEntity objects column by column, mapping SQL NULL to
 * Java null for each text column. The observable re-runs its query whenever Room reports a change
 * to text_font, while the lookup runs once on the calling thread.
 */
package app.androidx;

import android.database.Cursor;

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

public final class TextFontDaoImpl implements FontDao {
    /**
     * Database shared by every query and by the insertion adapter; all transactions and change
     * tracking go through it.
     */
    public final RoomDatabase database;

    /**
     * Prepared-statement helper created once per DAO; it compiles the upsert from createQuery and
     * fills it through bind for each entity.
     */
    public final EntityInsertionAdapter<FontEntity> insertionAdapter;

    public TextFontDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FontEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE removes any row that conflicts on a key or unique constraint and
                // inserts the new one, so re-inserting a font updates it. The seven placeholders
                // follow the column order here, which bind must match position by position.
                return "INSERT OR REPLACE INTO `text_font` (`font_id`,`font_name`,`font_url`,`font_preview_url`,`font_index`,`english_sort`,`chinese_sort`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FontEntity value) {
                // Each text field binds SQL NULL when the value is null and the string otherwise,
                // so absent values stay NULL in the table.
                if (value.getFontId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getFontId());
                }
                if (value.getFontName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFontName());
                }
                if (value.getFontUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getFontUrl());
                }
                if (value.getPreviewUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPreviewUrl());
                }
                // font_index is a primitive int, so it has no null branch and is bound as a long
                // at position 5.
                statement.bindLong(5, value.getFontIndex());
                if (value.getEnglishSort() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getEnglishSort());
                }
                if (value.getChineseSort() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getChineseSort());
                }
            }
        };
    }

    @Override
    public void insert(final List<FontEntity> entities) {
        // Checks that no suspending transaction is active on this thread, because this blocking
        // path must not run inside one.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entities are written within one transaction: if any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
            // An empty list commits an empty transaction.
            this.insertionAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable<List<FontEntity>> observeAll() {
        final String _sql = "SELECT * FROM text_font";
        // The statement is acquired once and reused for every emission, so it is released only in
        // the callable's finalize rather than after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query isn't wrapped in a transaction; the table list makes Room re-run
        // call and emit a fresh list each time text_font is invalidated.
        return RxRoom.createObservable(this.database, false, new String[]{
                "text_font"
        }, new Callable<List<FontEntity>>() {
            @Override
            public List<FontEntity> call() throws Exception {
                // Each re-run sends the same bound statement through DBUtil.query, without a
                // cancellation signal.
                final Cursor _cursor = DBUtil.query(TextFontDaoImpl.this.database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run; a missing column throws
                    // instead of reading the wrong data.
                    final int _cursorIndexOfFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "font_id");
                    final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "font_name");
                    final int _cursorIndexOfFontUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "font_url");
                    final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "font_preview_url");
                    final int _cursorIndexOfFontIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "font_index");
                    final int _cursorIndexOfEnglishSort = CursorUtil.getColumnIndexOrThrow(_cursor, "english_sort");
                    final int _cursorIndexOfChineseSort = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese_sort");
                    // The list is pre-sized to the row count; an empty table yields an empty list,
                    // not null.
                    final List<FontEntity> _result = new ArrayList<FontEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FontEntity _item;
                        final String _tmpFontId;
                        if (_cursor.isNull(_cursorIndexOfFontId)) {
                            _tmpFontId = null;
                        } else {
                            _tmpFontId = _cursor.getString(_cursorIndexOfFontId);
                        }
                        final String _tmpFontName;
                        if (_cursor.isNull(_cursorIndexOfFontName)) {
                            _tmpFontName = null;
                        } else {
                            _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
                        }
                        final String _tmpFontUrl;
                        if (_cursor.isNull(_cursorIndexOfFontUrl)) {
                            _tmpFontUrl = null;
                        } else {
                            _tmpFontUrl = _cursor.getString(_cursorIndexOfFontUrl);
                        }
                        final String _tmpPreviewUrl;
                        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                            _tmpPreviewUrl = null;
                        } else {
                            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                        }
                        final int _tmpFontIndex;
                        _tmpFontIndex = _cursor.getInt(_cursorIndexOfFontIndex);
                        final String _tmpEnglishSort;
                        if (_cursor.isNull(_cursorIndexOfEnglishSort)) {
                            _tmpEnglishSort = null;
                        } else {
                            _tmpEnglishSort = _cursor.getString(_cursorIndexOfEnglishSort);
                        }
                        final String _tmpChineseSort;
                        if (_cursor.isNull(_cursorIndexOfChineseSort)) {
                            _tmpChineseSort = null;
                        } else {
                            _tmpChineseSort = _cursor.getString(_cursorIndexOfChineseSort);
                        }
                        // Values go to the FontEntity constructor in the order id, name, url,
                        // preview url, index, English sort, Chinese sort.
                        _item = new FontEntity(_tmpFontId, _tmpFontName, _tmpFontUrl, _tmpPreviewUrl, _tmpFontIndex, _tmpEnglishSort, _tmpChineseSort);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a row read
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public FontEntity findByName(final String fontName) {
        // NOCASE compares ASCII letters without regard to case, so "arial" matches a stored
        // "Arial"; LIMIT 1 keeps only the first matching row.
        final String _sql = "SELECT * FROM text_font WHERE font_name=? COLLATE NOCASE LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL, and because font_name = NULL is never true in SQL, that lookup
        // finds no row and returns null.
        if (fontName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fontName);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "font_id");
            final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "font_name");
            final int _cursorIndexOfFontUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "font_url");
            final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "font_preview_url");
            final int _cursorIndexOfFontIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "font_index");
            final int _cursorIndexOfEnglishSort = CursorUtil.getColumnIndexOrThrow(_cursor, "english_sort");
            final int _cursorIndexOfChineseSort = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese_sort");
            final FontEntity _result;
            // When no row matches, the result is null rather than an exception.
            if (_cursor.moveToFirst()) {
                final String _tmpFontId;
                if (_cursor.isNull(_cursorIndexOfFontId)) {
                    _tmpFontId = null;
                } else {
                    _tmpFontId = _cursor.getString(_cursorIndexOfFontId);
                }
                final String _tmpFontName;
                if (_cursor.isNull(_cursorIndexOfFontName)) {
                    _tmpFontName = null;
                } else {
                    _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
                }
                final String _tmpFontUrl;
                if (_cursor.isNull(_cursorIndexOfFontUrl)) {
                    _tmpFontUrl = null;
                } else {
                    _tmpFontUrl = _cursor.getString(_cursorIndexOfFontUrl);
                }
                final String _tmpPreviewUrl;
                if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                    _tmpPreviewUrl = null;
                } else {
                    _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                }
                final int _tmpFontIndex;
                _tmpFontIndex = _cursor.getInt(_cursorIndexOfFontIndex);
                final String _tmpEnglishSort;
                if (_cursor.isNull(_cursorIndexOfEnglishSort)) {
                    _tmpEnglishSort = null;
                } else {
                    _tmpEnglishSort = _cursor.getString(_cursorIndexOfEnglishSort);
                }
                final String _tmpChineseSort;
                if (_cursor.isNull(_cursorIndexOfChineseSort)) {
                    _tmpChineseSort = null;
                } else {
                    _tmpChineseSort = _cursor.getString(_cursorIndexOfChineseSort);
                }
                _result = new FontEntity(_tmpFontId, _tmpFontName, _tmpFontUrl, _tmpPreviewUrl, _tmpFontIndex, _tmpEnglishSort, _tmpChineseSort);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Unlike observeAll, this one-shot query releases its statement right after the cursor
            // closes, on success or failure.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, because every column maps directly to a string or an int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
