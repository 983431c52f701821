package app.db.useraddress

import app.font.TtfTableReader
import app.sqlite.SqliteStatement
import com.alvora.tbapp.features.location.models.user.UserAddress

class UserAddressDeleteAdapter(kind: Int) :
    TtfTableReader(kind) {
    /**
     * Matches on primaryKey only and ignores all other fields. If no row has that key, nothing is
     * deleted.
     */
    public override fun createQuery(): String = "DELETE FROM `user_address` WHERE `primaryKey` = ?"

    public override fun bind(statement: SqliteStatement, entity: Any?) {
        val item: UserAddress = entity as UserAddress
        statement.bindText(1, item.primaryKey)
    }
}
