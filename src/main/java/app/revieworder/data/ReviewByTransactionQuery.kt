/*
 * Finds the review row in orders_reviews whose transactionId matches and maps it to a ReviewBody,
 * or returns null when no row matches. The object holds the id and is called as a function with a
 * connection. It prepares and binds the statement, steps it once and always closes it.
 */
package app.revieworder.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.alvora.tbapp.features.revieworder.model.ReviewBody

// Runtime query for @Query("SELECT * FROM orders_reviews WHERE transactionId = :transactionId")
class ReviewByTransactionQuery(private val transactionId: Int) : Function1<SQLiteConnection, ReviewBody?> {
    override fun invoke(connection: SQLiteConnection): ReviewBody? {
        val stmt = connection.prepare("SELECT * FROM orders_reviews WHERE transactionId = ?")
        try {
            // Index 1 is the only ? placeholder, and SQLite parameter indexes start at 1.
            stmt.bindLong(1, transactionId.toLong())
            // Columns are found by name, so the SELECT * column order does not matter, but a
            // missing column throws.
            val _columnIndexOfEncryptedUserId = getColumnIndexOrThrow(stmt, "encryptedUserId")
            val _columnIndexOfComments = getColumnIndexOrThrow(stmt, "comments")
            val _columnIndexOfResId = getColumnIndexOrThrow(stmt, "resId")
            val _columnIndexOfRanking = getColumnIndexOrThrow(stmt, "ranking")
            val _columnIndexOfTransactionType = getColumnIndexOrThrow(stmt, "transactionType")
            val _columnIndexOfTransactionId = getColumnIndexOrThrow(stmt, "transactionId")
            val _columnIndexOfReviewId = getColumnIndexOrThrow(stmt, "reviewId")
            // Only the first row is read, so any further rows with the same transactionId are
            // ignored.
            return if (stmt.step()) {
                ReviewBody(
                    stmt.getText(_columnIndexOfEncryptedUserId),
                    stmt.getText(_columnIndexOfComments),
                    stmt.getLong(_columnIndexOfResId).toInt(),
                    stmt.getLong(_columnIndexOfRanking).toInt(),
                    stmt.getText(_columnIndexOfTransactionType),
                    stmt.getLong(_columnIndexOfTransactionId).toInt(),
                    stmt.getLong(_columnIndexOfReviewId).toInt(),
                )
            } else null
        } finally { stmt.close() }
    }
}
