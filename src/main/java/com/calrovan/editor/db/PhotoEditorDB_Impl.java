/*
 * Supplies Room's concrete database: it creates the three tables on a fresh file, checks their
 * shape against the expected schema when the file is opened, and lazily builds one DAO per
 * interface. createOpenHelper wires a RoomOpenHelper delegate into the SQLite helper, so table
 * creation, migrations, validation and the open callbacks all run through that delegate. The DAO
 * getters share the lock on this database instance, and clearAllTables empties every table in one
 * transaction.
 */
package com.calrovan.editor.db;

import app.androidx.FontDao;
import app.androidx.TextFontDaoImpl;
import app.androidx.FrameDao;
import app.androidx.TemplateFrameDao;
import app.androidx.AutoMigration4To5;
import app.androidx.RecordDao;
import app.androidx.TemplateRecordDao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoEditorDB_Impl extends PhotoEditorDB {
  // Cached DAOs; volatile so the unlocked null check in each getter sees an instance fully
  // published by another thread.
  public volatile FontDao _fontDao;

  public volatile FrameDao _frameDao;

  public volatile RecordDao _recordDao;

  @Override
  public void clearAllTables() {
    // Room throws here if this is called on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All three deletes commit together; if one throws, the transaction is never marked successful
    // and endTransaction rolls them all back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `text_font`");
      _db.execSQL("DELETE FROM `template_frame`");
      _db.execSQL("DELETE FROM `template_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves logged changes into the main
      // database file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps: no FTS shadow tables or views exist, so only the three named tables are watched
    // for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "text_font","template_frame","template_record");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 must match the @Database version; RoomOpenHelper compares it with the file's
    // version to choose between creating tables and running migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These statements must stay identical in shape to what onValidateSchema expects, or
        // validation fails when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `text_font` (`font_id` TEXT NOT NULL, `font_name` TEXT NOT NULL, `font_url` TEXT NOT NULL, `font_preview_url` TEXT NOT NULL, `font_index` INTEGER NOT NULL DEFAULT 0, `english_sort` TEXT, `chinese_sort` TEXT, PRIMARY KEY(`font_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `template_frame` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `frame_name` TEXT NOT NULL, `size_aspect_ratio` TEXT NOT NULL, `size_preview` TEXT NOT NULL, `sort` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `template_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `record_content` TEXT NOT NULL, `record_collect` INTEGER NOT NULL, `record_update_time` TEXT NOT NULL, `record_collect_time` TEXT NOT NULL)");
        // The master table records the schema's identity hash; on later opens RoomOpenHelper
        // compares it with the hash passed below to detect a schema change without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd6a3fed7c65184b7d9f373c3456ce714')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called when Room falls back to destructive migration; after the drops, every registered
        // callback is told so it can react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `text_font`");
        _db.execSQL("DROP TABLE IF EXISTS `template_frame`");
        _db.execSQL("DROP TABLE IF EXISTS `template_record`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Lets callbacks registered on the builder seed or inspect the new file after the tables
        // exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker set up before callbacks run, so a
        // callback that queries or observes already has both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migration steps alter tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column lists name, SQL type, not-null flag, primary-key position (1 for the key, 0
        // otherwise), default value and origin; font_index expects default "0" to match DEFAULT 0
        // in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTextFont = new HashMap<String, TableInfo.Column>(7);
        _columnsTextFont.put("font_id", new TableInfo.Column("font_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextFont.put("font_name", new TableInfo.Column("font_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextFont.put("font_url", new TableInfo.Column("font_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextFont.put("font_preview_url", new TableInfo.Column("font_preview_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextFont.put("font_index", new TableInfo.Column("font_index", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTextFont.put("english_sort", new TableInfo.Column("english_sort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextFont.put("chinese_sort", new TableInfo.Column("chinese_sort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextFont = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextFont = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextFont = new TableInfo("text_font", _columnsTextFont, _foreignKeysTextFont, _indicesTextFont);
        final TableInfo _existingTextFont = TableInfo.read(_db, "text_font");
        // TableInfo.read takes the table's live shape from SQLite; the first table that differs
        // ends validation with a message showing expected and found.
        if (!_infoTextFont.equals(_existingTextFont)) {
          return new RoomOpenHelper.ValidationResult(false, "text_font(com.calrovan.editor.font.entity.FontEntity).\n"
                  + " Expected:\n" + _infoTextFont + "\n"
                  + " Found:\n" + _existingTextFont);
        }
        final HashMap<String, TableInfo.Column> _columnsTemplateFrame = new HashMap<String, TableInfo.Column>(5);
        // id is not marked not-null because INTEGER PRIMARY KEY AUTOINCREMENT in the CREATE
        // statement carries no NOT NULL.
        _columnsTemplateFrame.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateFrame.put("frame_name", new TableInfo.Column("frame_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateFrame.put("size_aspect_ratio", new TableInfo.Column("size_aspect_ratio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateFrame.put("size_preview", new TableInfo.Column("size_preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateFrame.put("sort", new TableInfo.Column("sort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateFrame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateFrame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateFrame = new TableInfo("template_frame", _columnsTemplateFrame, _foreignKeysTemplateFrame, _indicesTemplateFrame);
        final TableInfo _existingTemplateFrame = TableInfo.read(_db, "template_frame");
        if (!_infoTemplateFrame.equals(_existingTemplateFrame)) {
          return new RoomOpenHelper.ValidationResult(false, "template_frame(com.calrovan.editor.frame.entity.FrameEntity).\n"
                  + " Expected:\n" + _infoTemplateFrame + "\n"
                  + " Found:\n" + _existingTemplateFrame);
        }
        final HashMap<String, TableInfo.Column> _columnsTemplateRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsTemplateRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateRecord.put("record_content", new TableInfo.Column("record_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateRecord.put("record_collect", new TableInfo.Column("record_collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateRecord.put("record_update_time", new TableInfo.Column("record_update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateRecord.put("record_collect_time", new TableInfo.Column("record_collect_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateRecord = new TableInfo("template_record", _columnsTemplateRecord, _foreignKeysTemplateRecord, _indicesTemplateRecord);
        final TableInfo _existingTemplateRecord = TableInfo.read(_db, "template_record");
        if (!_infoTemplateRecord.equals(_existingTemplateRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "template_record(com.calrovan.editor.record.entity.RecordEntity).\n"
                  + " Expected:\n" + _infoTemplateRecord + "\n"
                  + " Found:\n" + _existingTemplateRecord);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d6a3fed7c65184b7d9f373c3456ce714", "2f61e19d9c3ae12fb17e6912e0a5748c");
    // Only the name and this callback are set; the factory from the configuration decides the
    // concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public FontDao fontDao() {
    // Double-checked creation: the lock on this database is taken only while the DAO is still
    // null, and the second check stops two threads from each building one.
    if (_fontDao != null) {
      return _fontDao;
    } else {
      synchronized(this) {
        if(_fontDao == null) {
          // Constructed once and kept for the life of this database object.
          _fontDao = new TextFontDaoImpl(this);
        }
        return _fontDao;
      }
    }
  }

  @Override
  public FrameDao frameDao() {
    // Same lazy, locked creation as fontDao.
    if (_frameDao != null) {
      return _frameDao;
    } else {
      synchronized(this) {
        if(_frameDao == null) {
          _frameDao = new TemplateFrameDao(this);
        }
        return _frameDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The spec map is ignored because the 4→5 step needs no spec; Room adds this step after the
    // manual ones from PhotoEditorDB.
    return Arrays.asList(new Migration[]{new AutoMigration4To5()});
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set: no auto-migration spec class is required, so Room supplies no specs to
    // getAutoMigrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO interfaces; each value is the list the matching implementation reports,
    // which Room checks against the converters registered on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FontDao.class, TextFontDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FrameDao.class, TemplateFrameDao.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, TemplateRecordDao.getRequiredClasses());
    return _typeConvertersMap;
  }

  @Override
  public RecordDao recordDao() {
    // Same lazy, locked creation as fontDao, sharing the same lock on this database.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new TemplateRecordDao(this);
        }
        return _recordDao;
      }
    }
  }
}
