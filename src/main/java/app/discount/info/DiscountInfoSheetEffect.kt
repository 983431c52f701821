/*
 * Copies each ResultState from the view model's discounts flow into the caller's Compose state
 * holders. It suspends while the lifecycle is alive, so the caller must launch it in a coroutine
 * such as LaunchedEffect.
 */
package app.discount.info

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvora.tbapp.features.restaurants.discounts.models.ActivityTimes
import app.discounts.DiscountsViewModel
import app.flowstate.ResultState

suspend fun DiscountInfoSheetEffect(
    lifecycle: Lifecycle,
    viewModel: DiscountsViewModel,
    isLoading: MutableState<Boolean>,
    isError: MutableState<Boolean>,
    details: MutableState<String>,
    expirationDate: MutableState<String>,
    activityTimes: MutableState<List<ActivityTimes>>,
) {
    // Collection of getDiscounts() restarts each time the lifecycle reaches STARTED and is
    // cancelled when it drops below.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.getDiscounts().collect { result ->
            when (result) {
                is ResultState.Failed -> {
                    isLoading.value = false
                    isError.value = true
                }

                ResultState.Loading -> {
                    isLoading.value = true
                }

                // Idle leaves every holder unchanged.
                ResultState.Idle -> Unit

                is ResultState.Success -> {
                    isLoading.value = false
                    // Null data resets the fields to empty values instead of keeping the earlier
                    // ones.
                    details.value = result.data?.details ?: ""
                    expirationDate.value = result.data?.expirationDate ?: ""
                    activityTimes.value = result.data?.activityTimes ?: emptyList()
                }
            }
        }
    }
}
