/*
 * Hosts the optional address details screen. It creates the form's state, sends the system back
 * action to nv.dismiss(), and places the top bar, bottom bar and form in a Scaffold. The four text
 * states and isSaving are shared objects, so edits made in the content are visible to BottomBar.
 * BottomBar also receives the view model and a coroutine scope tied to this composition.
 */
package app.address.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.alvora.tbapp.features.location.models.user.UserAddress
import app.location.privateaddress.AddPrivateAddressViewModelBase as OptionalAddressDetailsViewModel

@Composable
fun OptionalAddressDetailsUi(
    address: UserAddress,
    nv: AddressSelectionListener,
    viewModel: OptionalAddressDetailsViewModel,
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts false, and BottomBar receives this same object. saveAddressDetails sets it back to
    // false when a save fails.
    val isSaving = remember { mutableStateOf(false) }
    // Set from address only on first composition and passed only to the content; BottomBar gets
    // the address parameter itself.
    val addressState = remember { mutableStateOf(address) }
    val firstLine = remember { mutableStateOf(TextFieldValue("")) }
    val secondLine = remember { mutableStateOf(TextFieldValue("")) }
    val thirdLine = remember { mutableStateOf(TextFieldValue("")) }
    val extraDetails = remember { mutableStateOf(TextFieldValue("")) }

    // remember(nv) rebuilds the back callback only when nv changes, so back dismisses through the
    // current listener.
    BackHandler(
        enabled = true,
        onBack = remember(nv) { { nv.dismiss() } }
    )

    Scaffold(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars),
        topBar = { OptionalAddressDetailsBody(nv) },
        bottomBar = {
            BottomBar(
                isSaving,
                firstLine,
                secondLine,
                thirdLine,
                extraDetails,
                address,
                nv,
                viewModel,
                coroutineScope
            )
        },
        containerColor = Color.White,
        content = {
            OptionalAddressDetailsContent(
                paddingValues = it,
                address = addressState,
                firstLine = firstLine,
                secondLine = secondLine,
                thirdLine = thirdLine,
                extraDetails = extraDetails
            )
        }
    )
}
