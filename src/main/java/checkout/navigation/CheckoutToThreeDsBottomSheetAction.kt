/*
 * Describes navigation from checkout to the bottom sheet that takes threeDsUrl, stored under the
 * same "threeDsUrl" key that ThreeDsFlowBottomSheetArgs.fromBundle requires.
 */
package checkout.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

data class CheckoutToThreeDsBottomSheetAction(val threeDsUrl: String) : NavDirections {
  override val actionId: Int get() = R.id.action_checkoutFragment_to_threeDsBottomSheet

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("threeDsUrl", this.threeDsUrl)
    return result
  }

  override fun toString(): String =
    "ActionCheckoutFragmentToThreeDsBottomSheet(threeDsUrl=$threeDsUrl)"
}
