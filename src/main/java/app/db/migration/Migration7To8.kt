/*
 * Upgrades schema 7 to 8 by creating orders_reviews, with one row per transactionId.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration7To8(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every column is NOT NULL with a default of 0 or an empty string. Because transactionId
        // is the primary key, a second review for the same transaction conflicts with the first.
        val query = "CREATE TABLE orders_reviews " +
                "(transactionId INTEGER NOT NULL DEFAULT 0, " +
                "reviewId INTEGER NOT NULL DEFAULT 0, " +
                "encryptedUserId TEXT NOT NULL DEFAULT '', " +
                "comments TEXT NOT NULL DEFAULT '', " +
                "transactionType TEXT NOT NULL DEFAULT '', " +
                "resId INTEGER NOT NULL DEFAULT 0, " +
                "ranking INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY(transactionId))"
        database.execSQL(query)
    }
}
