/*
 * Upgrades schema 11 to 12 by adding isCompanyAdmin to user. SQLite needs the DEFAULT 0 to add a
 * NOT NULL column to rows that already exist.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration11To12(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val addIsCompanyAdminColumnQuery =
            "ALTER TABLE user ADD COLUMN isCompanyAdmin INTEGER NOT NULL DEFAULT 0"
        database.execSQL(addIsCompanyAdminColumnQuery)
    }
}
