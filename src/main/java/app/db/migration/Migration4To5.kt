/*
 * Upgrades schema 4 to 5 by adding the nullable TEXT column addressDisplayName to user_address,
 * and existing rows hold NULL there.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration4To5(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val query =
            "ALTER TABLE user_address ADD COLUMN addressDisplayName TEXT"
        database.execSQL(query)
    }
}
