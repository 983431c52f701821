/*
 * Upgrades schema 14 to 15 by rebuilding user with userId as its primary key, because SQLite
 * cannot change a table's primary key in place. The steps must run in this order: create
 * new_user_table, copy the sixteen listed columns, drop user, then rename the copy to user.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration14To15(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val createTableQuery =
            "CREATE TABLE `new_user_table`(`lastName` TEXT, `enabledFeatures` TEXT NOT NULL DEFAULT \'\', " +
                "`facebookUserId` INTEGER NOT NULL DEFAULT 0, `isPasswordReset` INTEGER NOT NULL DEFAULT 0, " +
                "`govUser` INTEGER NOT NULL DEFAULT 0, `userId` INTEGER NOT NULL DEFAULT -1, " +
                "`token` TEXT, `firstName` TEXT, `isCompanyAdmin` INTEGER NOT NULL DEFAULT 0, " +
                "`companyId` INTEGER NOT NULL DEFAULT 0, `crossPlatformCustomerId` TEXT, " +
                "`encryptedID` TEXT, `cellphone` TEXT, `thumbnailUser` TEXT, " +
                "`email` TEXT NOT NULL DEFAULT \'\', `activated` TEXT, " +
                "PRIMARY KEY(`userId`))"
        database.execSQL(createTableQuery)

        // Columns are matched by position in the two lists, which name them in the same order.
        // Every old row needs a distinct userId, or the INSERT fails on the new primary key.
        val query =
            "INSERT INTO new_user_table(lastName, enabledFeatures, facebookUserId, isPasswordReset, " +
                "govUser, userId, token, firstName, isCompanyAdmin, companyId, crossPlatformCustomerId, " +
                "encryptedID, cellphone, thumbnailUser, email, activated) " +
                "SELECT lastName, enabledFeatures, facebookUserId, isPasswordReset, govUser, " +
                "userId, token, firstName, isCompanyAdmin, companyId, crossPlatformCustomerId, " +
                "encryptedID, cellphone, thumbnailUser, email, activated FROM user"
        database.execSQL(query)

        // The drop must come before the rename, because the name user stays taken until the old
        // table is gone.
        val deleteOldTableQuery = ("DROP TABLE user")
        database.execSQL(deleteOldTableQuery)

        val renameNewTableQuery = ("ALTER TABLE new_user_table RENAME TO user")
        database.execSQL(renameNewTableQuery)
    }
}
