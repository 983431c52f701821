/*
 * Composable content for the top of the location onboarding screen. Inside a padded, full-width
 * column it shows a centred title, an illustration and a button, then an OrSeparator between two
 * 24 dp spacers. The class only holds what the button needs: the view model, the location helper
 * and two boolean states. Tapping the button runs a ShowSubmitAction built from these. invoke
 * takes an AnimatedVisibilityScope, which matches the shape of animated-visibility content
 * lambdas.
 */
package onboarding.location.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.ui.TintedButton
import androidx.compose.material3.Text
import app.groceries.ui.ColorTokens
import app.location.addresses2.AddressesViewModelBase
import app.location.helper.LocationHelper
import app.ui.compose2.OrSeparator
import com.alvora.tbapp.R
import ralvolor.regularTextStyle

/**
 * Holds the button's dependencies. loadingState and textState are passed to the submit action as
 * they are, not copied.
 */
internal class LocationAnimatedContent(
    private val viewModel: AddressesViewModelBase,
    private val locationRepository: LocationHelper,
    private val loadingState: MutableState<Boolean>,
    private val textState: MutableState<Boolean>,
) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // Children stack from the top and are centred horizontally. The column fills the width,
        // with 16 dp padding on each side and 32 dp above the title.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The test tag gives Compose UI tests a stable handle on the title. The title is set
            // at 14 sp and centred.
            Text(
                text = stringResource(R.string.page_on_boarding_location_fragment_title),
                modifier = Modifier.testTag("getStartedTitle"),
                style = regularTextStyle(
                    ColorTokens.TITLE_COLOR,
                    14.sp,
                    TextAlign.Center,
                ),
            )
            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it. The 24 dp vertical padding separates it from the title and the
            // button.
            Image(
                painter = painterResource(R.drawable.on_boarding_location_illustration),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 24.dp),
            )
            TintedButton(
                onClick = remember(viewModel, locationRepository) {
                    // The cast lets the action object serve directly as the button's click
                    // handler.
                    ShowSubmitAction(
                        viewModel,
                        locationRepository,
                        loadingState,
                        textState
                    ) as () -> Unit
                },
                enabled = true,
                text = stringResource(R.string.page_on_boarding_location_use_my_current_location),
                modifier = Modifier.fillMaxWidth(),
                iconRes = R.drawable.ic_navigate_location_arrow,
                containerColor = ColorTokens.PRIMARY_COLOR,
                contentColor = ColorTokens.ON_PRIMARY_TEXT_COLOR,
            )
            // The 24 dp spacers on both sides of the separator give it even space above and below.
            Spacer(
                modifier = Modifier.height(24.dp)
            )
            OrSeparator(Modifier.fillMaxWidth())
            Spacer(
                modifier = Modifier.height(
                    24.dp,
                )
            )
        }
    }
}
