/*
 * Declares the Room database that stores fonts, frames and template records under schema version
 * 5, and hands out one shared instance built on first request. Upgrades from older files run the
 * hand-written steps 1→2, 2→3 and 3→4 in order, then the declared auto-migration 4→5. Each DAO
 * accessor is left abstract for Room to implement.
 */
package com.calrovan.editor.db;

import app.androidx.FontDao;
import app.androidx.FontEntity;
import app.androidx.FrameDao;
import app.androidx.FrameEntity;
import app.androidx.RecordDao;
import app.androidx.TemplateRecord;

import androidx.annotation.NonNull;
import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calrovan.editor.application.AppApplication;

/**
 * 数据库
 */
@Database(entities = {FontEntity.class, FrameEntity.class, TemplateRecord.class}, version = 5, autoMigrations = {@AutoMigration(from = 4, to = 5)})
public abstract class PhotoEditorDB extends RoomDatabase {

    // Shared instance; it stays null until the first getInstance call builds it.
    public static PhotoEditorDB sInstance;

    /**
     * 获取单例对象
     * @return 返回PhotoEditorDB的单例对象
     */
    public static synchronized PhotoEditorDB getInstance() {
        // The method is synchronized, so concurrent first calls cannot build two databases on the
        // same file.
        if (sInstance == null) {
            // Room chains migrations by version: a file at version 2, for example, runs 2→3, then
            // 3→4, then the auto step 4→5.
            sInstance = Room.databaseBuilder(AppApplication.getContext(), PhotoEditorDB.class,
                            "photo-editor-app")
                    .addMigrations(new Migration(1, 2) {
                        @Override
                        public void migrate(@NonNull SupportSQLiteDatabase database) {
                            // Drops all existing font rows before the frame table is added.
                            database.execSQL("DELETE FROM text_font");
                            database.execSQL("CREATE TABLE IF NOT EXISTS `template_frame` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `frame_name` TEXT NOT NULL, `size_aspect_ratio` TEXT NOT NULL, `size_preview` TEXT NOT NULL, `sort` TEXT)");
                        }
                    })
                    .addMigrations(new Migration(2,3) {
                        @Override
                        public void migrate(@NonNull SupportSQLiteDatabase database) {
                            database.execSQL("DELETE FROM text_font");
                        }
                    })
                    .addMigrations(new Migration(3,4) {
                        @Override
                        public void migrate(@NonNull SupportSQLiteDatabase database) {
                            // Adds the record table; record_collect gets 0 when an insert leaves
                            // it out.
                            database.execSQL("CREATE TABLE IF NOT EXISTS `template_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `record_content` TEXT NOT NULL, `record_collect` INTEGER NOT NULL DEFAULT 0, `record_update_time` TEXT NOT NULL , `record_collect_time` TEXT NOT NULL  )");
                        }
                    })
                    .build();
        }
        return sInstance;
    }

    /**
     * 获取字体dao对象
     * @return 返回字体dao对象
     */
    public abstract FontDao fontDao();

    /**
     * 模板相框dao
     * @return 返回模板相框dao对象
     */
    public abstract FrameDao frameDao();

    /**
     * 用户模板dao
     * @return 返回用户模板dao对象
     */
    public abstract RecordDao recordDao();

}
