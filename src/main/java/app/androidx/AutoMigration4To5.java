/*
 * Adds three columns to text_font when Room opens a version-4 database; existing rows get
 * font_index 0 and null sort texts.
 */
package app.androidx;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Room's auto-migration from version 4 to 5: text_font gains its sort columns. */
public final class AutoMigration4To5 extends Migration {
    public AutoMigration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // A NOT NULL column needs the DEFAULT so that ALTER TABLE can fill rows that already
        // exist.
        database.execSQL("ALTER TABLE `text_font` ADD COLUMN `font_index` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `text_font` ADD COLUMN `english_sort` TEXT");
        database.execSQL("ALTER TABLE `text_font` ADD COLUMN `chinese_sort` TEXT");
    }
}
