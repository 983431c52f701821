/*
 * Upgrades schema 1 to 2 by adding the nullable TEXT column crossPlatformCustomerId to user, and
 * existing rows hold NULL there.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration1To2(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val query =
            "ALTER TABLE user ADD COLUMN crossPlatformCustomerId TEXT"
        database.execSQL(query)
    }
}
