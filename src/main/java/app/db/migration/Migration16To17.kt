/*
 * Upgrades schema 16 to 17 by adding a NOT NULL cardName column to money_card, filled with an
 * empty string for existing rows.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration16To17(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val query =
            "ALTER TABLE money_card ADD COLUMN cardName TEXT NOT NULL DEFAULT ''"
        database.execSQL(query)
    }
}
