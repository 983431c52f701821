/*
 * Carries out each ReviewOrderDao call through performSuspending on the given database. The insert
 * adapter, the query object or ClearReviewsBlock does the SQL work on the connection it receives.
 */
package app.revieworder.data

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.alvora.tbapp.features.revieworder.model.ReviewBody
import database.ClearReviewsBlock

class ReviewOrderDaoImpl(private val __db: RoomDatabase) : ReviewOrderDao {
    /**
     * One adapter is created and reused for every insert.
     */
    private val __insertAdapterReviewBody = ReviewInsertionAdapter()
    /**
     * This write runs as not read-only and inside a transaction, while the lookup below uses the
     * opposite flags.
     */
    override suspend fun insertReview(body: ReviewBody): Unit =
        performSuspending(__db, false, true) { connection -> __insertAdapterReviewBody.insert(connection, body) }

    override suspend fun getByTransactionId(transactionId: Int): ReviewBody? =
        performSuspending(__db, true, false, ReviewByTransactionQuery(transactionId))

    override suspend fun clearReviews(): Unit = performSuspending(__db, false, true, ClearReviewsBlock(2))
}
