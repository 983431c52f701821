package transactioninfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs

/**
 * From TransactionInfoBottomSheet to the rate-order sheet: the order to review ("order_review_args")
 * and the screen that opened it ("source").
 */
data class OrderReviewDirection(val orderReviewArgs: OrderReviewArgs, val source: String) : NavDirections {

    override val actionId: Int = R.id.action_transactionInfoBottomSheet_to_reviewOrderBottomSheet

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("order_review_args", orderReviewArgs)
            putString("source", source)
        }
}
