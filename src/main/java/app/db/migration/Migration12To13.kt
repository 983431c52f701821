/*
 * Upgrades schema 12 to 13 by adding a NOT NULL userId column to user, and every existing row
 * receives -1, the column's default.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration12To13(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val addUserIdColumnQuery =
            "ALTER TABLE user ADD COLUMN userId INTEGER NOT NULL DEFAULT -1"
        database.execSQL(addUserIdColumnQuery)
    }
}
