/*
 * Each branch casts the two constructor values and the invoke argument to different types. A
 * caller must therefore pair kind with matching objects, or a cast throws ClassCastException
 * before any work is done.
 */
package order.address

import app.revieworder.data.ReviewOrderDaoImpl
import app.sqlite.SqliteConnection
import app.viewbinding.OrderAddressBottomSheetBinding
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.revieworder.model.ReviewBody

/**
 * Kind 0 enables the save button when the comments text differs from the stored address;
 * any other kind inserts or replaces a review in the database.
 */
class OrderAddressLambda(
    val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val binding = first as OrderAddressBottomSheetBinding
                val address = second as UserAddress
                val charSequence = p1 as CharSequence
                // Typing the stored comments back unchanged disables the button again.
                binding.saveButton.isEnabled = charSequence.toString() != address.comments
            }
            else -> {
                val dao = first as ReviewOrderDaoImpl
                val body = second as ReviewBody
                val connection = p1 as SqliteConnection
                val adapter = dao.reviewBodyInsertAdapter
                // INSERT OR REPLACE replaces any row that conflicts on a unique key, so saving the
                // same review twice does not add a duplicate; use closes the statement even if
                // bind or step throws.
                connection.prepare(
                    "INSERT OR REPLACE INTO `orders_reviews` (`encryptedUserId`,`comments`,`resId`,`ranking`,`transactionType`,`transactionId`,`reviewId`) VALUES (?,?,?,?,?,?,?)"
                ).use { statement ->
                    adapter.bind(statement, body)
                    // A single step runs the insert once; no rows are read back.
                    statement.step()
                }
            }
        }
    }
}
