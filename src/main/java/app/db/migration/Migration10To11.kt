/*
 * Upgrades schema 10 to 11 by adding the nullable TEXT column orderArrival to order_details, and
 * existing orders hold NULL there.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration10To11(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val addVendorColumnQuery =
            "ALTER TABLE order_details ADD COLUMN orderArrival TEXT"
        database.execSQL(addVendorColumnQuery)
    }
}
