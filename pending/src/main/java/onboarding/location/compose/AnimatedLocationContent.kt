/*
 * Wraps the location search card in a white, rounded, bordered surface for use inside an
 * animated-visibility block. The class only holds the card's shared states, location helper, view
 * model and keyboard controller, and passes them on unchanged. Content is an extension on
 * AnimatedVisibilityScope, so it can only be called from inside an AnimatedVisibility content
 * lambda.
 */
package onboarding.location.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.features.location.models.user.UserAddress
import app.location.helper.LocationHelper
import app.location.addresses2.AddressesViewModelBase
import theme.AppColors

/**
 * Every field is a shared MutableState or service reference, so writes made by the card are seen
 * by whoever created these states.
 */
class AnimatedLocationContent(
    val visibleState: MutableState<Boolean>,
    val addressState: MutableState<UserAddress?>,
    val searchState: MutableState<String>,
    val resultState: MutableState<Boolean>,
    val selectedState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
    val locationHelper: LocationHelper,
    val viewModel: AddressesViewModelBase,
    val keyboardController: SoftwareKeyboardController?
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Padding comes before background and border, so the 16dp and 8dp margins stay outside the
        // white area. The border is drawn after the fill with the same 16dp shape, so its corners
        // line up with the background.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .border(1.dp, AppColors.cardBorder, RoundedCornerShape(16.dp))
        ) {
            // The arguments are positional, so their order here must match the card's parameter
            // order.
            LocationSearchCard(
                visibleState,
                addressState,
                searchState,
                resultState,
                selectedState,
                errorState,
                locationHelper,
                viewModel,
                keyboardController
            )
        }
    }
}
