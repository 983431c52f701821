/*
 * Upgrades schema 3 to 4 by adding the nullable INTEGER column orderCreated to order_details, and
 * existing orders hold NULL there.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration3To4(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val query =
            "ALTER TABLE order_details ADD COLUMN orderCreated INTEGER"
        database.execSQL(query)
    }
}
