/*
 * Upgrades schema 9 to 10 in two parts: it creates money_card, then rebuilds user with encryptedID
 * as its primary key. The rebuild creates users_backup, copies rows from user, drops user and
 * renames users_backup to user. A failed copy is reported and swallowed, so the drop and rename
 * still run and leave user empty.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.lifecycle.CrashReporter

internal class Migration9To10(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // money_card comes back here after Migration2To3 dropped it. Every column is NOT NULL with
        // a default, and the text cardId is the primary key.
        val createCardQuery =
            "CREATE TABLE money_card " +
                "(cardId TEXT NOT NULL DEFAULT ''," +
                " holderId TEXT NOT NULL DEFAULT ''," +
                " fullCardNumber TEXT NOT NULL DEFAULT ''," +
                " companyId TEXT NOT NULL DEFAULT ''," +
                " lastDigits TEXT NOT NULL DEFAULT ''," +
                " activated INTEGER NOT NULL DEFAULT 0," +
                " enableNewCardRequest INTEGER NOT NULL DEFAULT 0," +
                " showCardPolicy INTEGER NOT NULL DEFAULT 0," +
                " disableLinks INTEGER NOT NULL DEFAULT 0," +
                " imageLinkClass TEXT NOT NULL DEFAULT ''," +
                " imageClass TEXT NOT NULL DEFAULT ''," +
                " PRIMARY KEY(cardId))"
        database.execSQL(createCardQuery)

        // After the rename this table becomes user, so its fourteen columns form the user schema
        // at version 10. encryptedID takes over as the primary key.
        val createBackupTableQuery =
            "CREATE TABLE users_backup (" +
                "encryptedID TEXT NOT NULL DEFAULT ''," +
                " firstName TEXT," +
                " lastName TEXT," +
                " email TEXT NOT NULL DEFAULT ''," +
                " cellphone TEXT," +
                " crossPlatformCustomerId TEXT," +
                " thumbnailUser TEXT," +
                " activated TEXT," +
                " companyId INTEGER NOT NULL DEFAULT 0," +
                " facebookUserId INTEGER NOT NULL DEFAULT 0," +
                " govUser INTEGER NOT NULL DEFAULT 0," +
                " enabledFeatures TEXT NOT NULL DEFAULT ''," +
                " token TEXT," +
                " isPasswordReset INTEGER NOT NULL DEFAULT 0," +
                " PRIMARY KEY(encryptedID))"
        database.execSQL(createBackupTableQuery)

        try {
            // The copy fails if two old rows share an encryptedID, or if a row holds NULL in
            // encryptedID, email, enabledFeatures or an INTEGER column here. An explicit NULL
            // breaks NOT NULL even where a default exists.
            val insertDataQuery =
                "INSERT INTO users_backup (encryptedID, firstName, lastName, email, cellphone," +
                    " crossPlatformCustomerId, thumbnailUser, activated, companyId," +
                    " facebookUserId, govUser, enabledFeatures, token, isPasswordReset) " +
                    "SELECT encryptedID, firstName, lastName, email, cellphone," +
                    " crossPlatformCustomerId, thumbnailUser, activated, companyId," +
                    " facebookUserId, govUser, enabledFeatures, token, isPasswordReset FROM user"
            database.execSQL(insertDataQuery)
        } catch (e: Exception) {
            // The exception is only reported, not rethrown, so the steps below run whether or not
            // the copy succeeded.
            CrashReporter.reportException(
                "Failed to copy the data into the backup",
                e
            )
        }

        // The old table must be dropped first, since the name user stays taken until it is gone.
        database.execSQL("DROP TABLE user")
        database.execSQL("ALTER TABLE users_backup RENAME TO user")
    }
}
