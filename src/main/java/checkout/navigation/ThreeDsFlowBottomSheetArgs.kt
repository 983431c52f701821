/*
 * Rebuilds the sheet's arguments from a Bundle and requires a non-null threeDsUrl string.
 */
package checkout.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ThreeDsFlowBottomSheetArgs(val threeDsUrl: String) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ThreeDsFlowBottomSheetArgs {
      bundle.classLoader = ThreeDsFlowBottomSheetArgs::class.java.classLoader
      return ThreeDsFlowBottomSheetArgs(
        if (bundle.containsKey("threeDsUrl")) {
          val threeDsUrl : String?
          threeDsUrl = bundle.getString("threeDsUrl")
          if (threeDsUrl == null) {
            throw IllegalArgumentException(
              "Argument \"threeDsUrl\" is marked as non-null but was passed a null value."
            )
          } else {
            threeDsUrl
          }
        } else {
          throw IllegalArgumentException(
            "Required argument \"threeDsUrl\" is missing and does not have an android:defaultValue"
          )
        }
      )
    }
  }
}
