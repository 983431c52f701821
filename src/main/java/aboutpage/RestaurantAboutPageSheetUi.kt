/*
 * Renders the restaurant about sheet from the view model's uiState. A lifecycle-bound collector
 * turns each ResultState into two local Compose states, the last loaded about data and a loading
 * flag, and the Scaffold body reads them. Loading shows AboutLoadingContent, and loaded data shows
 * a scrolling column of details, optional about text, features and open times split by dividers. A
 * failure asks the callbacks to dismiss, and until a Success arrives the body draws nothing.
 */
package aboutpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import app.flowstate.ResultState
import app.lambdas.DualModeRenderer
import restaurant.about.viewmodel.AboutViewModelBase
import restaurants.about.RestaurantAboutState
import app.restaurant.about.RestaurantAboutCallbacks
import app.dinein.ui.RestaurantInfoAddressAreaParams as AddressAreaParams
import app.dinein.ui.RestaurantDetails
import app.dinein.ui.RestaurantFeatureList
import app.dinein.ui.RouteSelector
import app.dinein.ui.AboutSection.AboutTextContent
import app.groceries.ui.ColorTokens
import theme.SetStatusBarColor

@Composable
internal fun CreateRestaurantAboutPageUi(
    viewModel: AboutViewModelBase,
    restaurantName: String,
    callbackHandlerBase: RestaurantAboutCallbacks
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Last Success payload; Failed never clears it, so earlier data survives a later failure.
    val aboutState = remember { mutableStateOf<RestaurantAboutState?>(null) }
    // Starts false, so before the first Loading the body is empty rather than showing loading
    // content.
    val isLoading = remember { mutableStateOf(false) }

    // Keyed on Unit: collection starts once on entering composition and is not restarted when
    // viewModel or callbacks change.
    LaunchedEffect(Unit) {
        // Collection runs only while the owner is at least STARTED; it is cancelled when the owner
        // drops below and begins again on the next start.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.uiState.collect { result ->
                    when (result) {
                        ResultState.Idle -> Unit
                        // Keeps the old aboutState, so a reload after a Success hides that data
                        // behind the loading content until the next result.
                        ResultState.Loading -> isLoading.value = true
                        is ResultState.Success -> {
                            aboutState.value = result.data
                            isLoading.value = false
                        }

                        is ResultState.Failed -> {
                            // The sheet is asked to close; the flag is cleared so the body falls
                            // back to any earlier data.
                            callbackHandlerBase.dismiss()
                            isLoading.value = false
                        }
                    }
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { DualModeRenderer(restaurantName, callbackHandlerBase) },
        containerColor = Color.White
    ) { paddingValues ->
        SetStatusBarColor(Color.White, true)
        // Loading takes priority: while the flag is true, stored data is not drawn.
        if (isLoading.value) {
            AboutLoadingContent(paddingValues)
        } else {
            // Copied into a local so the null check smart-casts.
            val currentAboutState = aboutState.value
            if (currentAboutState != null) {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth(1.0f)
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val aboutDetails = aboutState.value
                    if (aboutDetails != null) {
                        RestaurantDetails(
                            AddressAreaParams(
                                aboutDetails.latLng,
                                aboutDetails.address,
                                aboutDetails.phoneNumber,
                                aboutDetails.distanceFromUser,
                            ),
                            SelectLocationAction(viewModel, aboutDetails),
                            SetMarkerTitleAction(viewModel, aboutDetails)
                        ) // Render restaurant details
                        Divider(
                            thickness = 1.dp,
                            color = ColorTokens.DividerColor
                        ) // Render a divider
                        // Example: an empty aboutText skips both the text and its divider, leaving
                        // one divider between details and features.
                        if (aboutDetails.aboutText.length > 0) {
                            AboutTextContent(aboutDetails.aboutText)
                            Divider(
                                thickness = 1.dp,
                                color = ColorTokens.DividerColor
                            ) // Render another divider
                        }
                        RestaurantFeatureList(aboutDetails.features) // Render features list
                        Divider(
                            thickness = 1.dp,
                            color = ColorTokens.DividerColor
                        ) // Render another divider

                        // Open times render only when non-empty; the divider above still draws, so
                        // an empty list ends the column on a divider.
                        if (currentAboutState.openTimes.isNotEmpty()) {
                            RouteSelector(aboutDetails.openTimes)
                        }
                    }
                }
            }
        }
    }
}
