/*
 * Supplies the insert SQL for ReviewBody and binds its seven fields to it; INSERT OR REPLACE
 * overwrites a conflicting existing row instead of failing.
 */
package app.revieworder.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.alvora.tbapp.features.revieworder.model.ReviewBody

// Runtime insert of ReviewBody for ReviewOrderDaoImpl
class ReviewInsertionAdapter : EntityInsertAdapter<ReviewBody>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `orders_reviews` (`encryptedUserId`,`comments`,`resId`,`ranking`,`transactionType`,`transactionId`,`reviewId`) VALUES (?,?,?,?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: ReviewBody) {
        val e = entity
        // Bind indexes 1 to 7 must follow the column order in createQuery. Reordering either side
        // alone writes values into the wrong columns.
        statement.bindText(1, e.encryptedUserId)
        statement.bindText(2, e.comments)
        statement.bindLong(3, e.resId.toLong())
        statement.bindLong(4, e.ranking.toLong())
        statement.bindText(5, e.transactionType)
        statement.bindLong(6, e.transactionId.toLong())
        statement.bindLong(7, e.reviewId.toLong())
    }
}
