/*
 * Builds the statement that deletes one user_address row per entity by binding the entity's
 * primaryKey; syncAddresses passes it to handleMultiple.
 */
package app.db.useraddress

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.alvora.tbapp.features.location.models.user.UserAddress

class UserAddressDeleteAdapter :
    EntityDeleteOrUpdateAdapter<UserAddress>() {
    public override fun createQuery(): String = "DELETE FROM `user_address` WHERE `primaryKey` = ?"

    public override fun bind(statement: SQLiteStatement, entity: UserAddress) {
        statement.bindText(1, entity.primaryKey)
    }
}
