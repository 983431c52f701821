/*
 * Upgrades schema 6 to 7 by adding the nullable TEXT column validDate to order_details, and
 * existing orders hold NULL there.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration6To7(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val query =
            "ALTER TABLE order_details ADD COLUMN validDate TEXT"
        database.execSQL(query)
    }
}
