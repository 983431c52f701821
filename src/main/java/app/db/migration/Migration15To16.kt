/*
 * Upgrades schema 15 to 16 by adding wantPromotions to user, and existing rows take 0, the default
 * that NOT NULL requires.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration15To16(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val query =
            "ALTER TABLE user ADD COLUMN wantPromotions INTEGER NOT NULL DEFAULT 0"
        database.execSQL(query)
    }
}
