/*
 * Upgrades schema 17 to 18 by dropping both money_card and user without copying them, so all their
 * rows are lost. Plain DROP TABLE fails if either table is absent.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration17To18(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val deleteTableQuery =
            "DROP TABLE money_card"
        database.execSQL(deleteTableQuery)

        val deleteUserTableQuery = "DROP TABLE user"
        database.execSQL(deleteUserTableQuery)

    }
}
