/*
 * Upgrades schema 5 to 6 by creating cuisine_types, keyed by the text id. Every column is NOT NULL
 * with an empty-string default, so an insert that leaves a column out stores an empty string
 * instead of failing.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration5To6(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val query =
            "CREATE TABLE cuisine_types" +
                " (id TEXT NOT NULL DEFAULT ''," +
                " names TEXT NOT NULL DEFAULT ''," +
                " iconImageUrl TEXT NOT NULL DEFAULT ''," +
                " PRIMARY KEY(id))"
        database.execSQL(query)
    }
}
