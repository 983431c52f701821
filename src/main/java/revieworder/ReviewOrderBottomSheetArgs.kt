package revieworder

import android.os.Bundle
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs

/**
 * Navigation arguments of the rate-order sheet (ReviewOrderBottomSheet), as OrderReviewDirection
 * puts them: the order to review under "order_review_args" and the opening screen under "source".
 */
data class ReviewOrderBottomSheetArgs(val args: OrderReviewArgs, val screenSource: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewOrderBottomSheetArgs {
            bundle.classLoader = OrderReviewArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val args = bundle.getParcelable<OrderReviewArgs>("order_review_args")
                ?: throw IllegalArgumentException("Required argument \"order_review_args\" is missing or null.")
            val source = bundle.getString("source")
                ?: throw IllegalArgumentException("Required argument \"source\" is missing or null.")
            return ReviewOrderBottomSheetArgs(args, source)
        }
    }
}
