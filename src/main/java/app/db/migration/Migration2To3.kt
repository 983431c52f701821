/*
 * Upgrades schema 2 to 3 by creating order_details, keyed by orderId, and then dropping money_card
 * together with its rows.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration2To3(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Only restaurantDetails, addressDetails and isActive are NOT NULL, each with a default.
        // Every other column, including the INTEGER key orderId, accepts inserts that leave it
        // out.
        val query =
            "CREATE TABLE order_details " +
                "(orderId INTEGER," +
                " privateAddressOrdersCount INTEGER," +
                " barCodeImgUrl TEXT," +
                " vendor TEXT," +
                " barCodeNumber TEXT," +
                " restaurantDetails TEXT NOT NULL DEFAULT ''," +
                " addressDetails TEXT NOT NULL DEFAULT ''," +
                " dishes TEXT," +
                " billingLines TEXT," +
                " payments TEXT," +
                " trackerDetails TEXT, " +
                "isActive INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY(orderId))"
        database.execSQL(query)

        // From version 3 on, money_card does not exist until Migration9To10 creates it again.
        val deleteTableQuery = ("DROP TABLE money_card")
        database.execSQL(deleteTableQuery)
    }
}
