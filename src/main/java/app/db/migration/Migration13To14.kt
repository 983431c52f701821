/*
 * Upgrades schema 13 to 14 by creating the order table and then dropping order_details, whose rows
 * are discarded rather than copied.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration13To14(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The table name is backquoted because ORDER is an SQL keyword.
        val createTableQuery =
            "CREATE TABLE `order` " +
                "(orderId INTEGER PRIMARY KEY NOT NULL, " +
                "isDismissed INTEGER NOT NULL)"
        database.execSQL(createTableQuery)

        val dropTableQuery =
            "DROP TABLE order_details"
        database.execSQL(dropTableQuery)
    }
}
