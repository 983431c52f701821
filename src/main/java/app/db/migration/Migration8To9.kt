/*
 * Upgrades schema 8 to 9 by adding two nullable TEXT columns to order_details. SQLite's ALTER
 * TABLE adds one column per statement, hence the two calls.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration8To9(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val firstQuery =
            "ALTER TABLE order_details ADD COLUMN imageUrl TEXT"
        database.execSQL(firstQuery)

        val secondQuery =
            "ALTER TABLE order_details ADD COLUMN actionUrl TEXT"
        database.execSQL(secondQuery)
    }
}
