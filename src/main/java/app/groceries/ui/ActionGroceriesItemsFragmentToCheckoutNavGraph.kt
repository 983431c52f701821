package app.groceries.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

/**
 * Opens checkout from the groceries items screen. [forceDeliveryMethod] is passed on as is.
 */
data class ActionGroceriesItemsFragmentToCheckoutNavGraph(
    val forceDeliveryMethod: Int = 0
) : NavDirections {
    override val actionId: Int get() = R.id.action_groceriesItemsFragment_to_checkout

    override val arguments: Bundle get() = Bundle().apply {
        putInt("forceDeliveryMethod", forceDeliveryMethod)
    }
}
