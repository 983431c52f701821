/*
 * Declares the suspending operations for stored order reviews: insert with replace on conflict,
 * lookup by transactionId, and removal of every row.
 */
package app.revieworder.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvora.tbapp.features.revieworder.model.ReviewBody

/**
 *
 * Dao class for review an order
 *
 */

@Dao
interface ReviewOrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReview(body: ReviewBody)

    /**
     * Yields null when no review has this id.
     */
    @Query("SELECT * FROM orders_reviews WHERE transactionId = :transactionId")
    suspend fun getByTransactionId(transactionId: Int): ReviewBody?

    @Query("DELETE FROM orders_reviews")
    suspend fun clearReviews()
}
