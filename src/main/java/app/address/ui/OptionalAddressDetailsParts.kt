/*
 * Parts of the optional address details screen: the title bar, whose back icon calls the
 * listener's dismiss, the save button, and the labels and character counter for the entrance,
 * floor, apartment and comments fields. The field values and the saving flag are MutableStates
 * owned by the caller. BottomBar hands them, with the address, listener, view model and scope, to
 * AddressSaveAction, which runs on press; the button reads isSaving to choose between spinner and
 * text.
 */
package app.address.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import app.location.privateaddress.AddPrivateAddressViewModelBase
import app.ui.compose2.iconButton
import app.ui.form2.drawTitleBar
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.CoroutineScope
import modifiers.automationTag

// The optional address details screen's bars and field labels, as its decompiled lambdas
// (AddressScreenContent, AddressDetailsForm, EntranceHintText, FloorHintContent, ApartmentHintContent,
// CommentsLabelContent, AddressTextContent) draw them.

/** Top bar: the screen title, and a back icon that dismisses the screen. */
@Composable
internal fun OptionalAddressDetailsBody(nv: AddressSelectionListener) {
    // Remembered per listener, so the icon's lambda stays the same object across recompositions
    // and is rebuilt only when nv changes.
    val onClick = remember(nv) { { nv.dismiss() } }
    drawTitleBar(title = stringResource(R.string.optional_address_details_screen_title), navigationIcon = iconButton(onClick = onClick))
}

/** Bottom bar: the save button; while saving it shows a progress icon instead of its text. */
@Composable
internal fun BottomBar(
    isSaving: MutableState<Boolean>,
    entrance: MutableState<TextFieldValue>,
    floor: MutableState<TextFieldValue>,
    apartment: MutableState<TextFieldValue>,
    comments: MutableState<TextFieldValue>,
    address: UserAddress,
    nv: AddressSelectionListener,
    viewModel: AddPrivateAddressViewModelBase,
    scope: CoroutineScope,
) {
    // The remember keys leave out the MutableStates: the action keeps the state objects it was
    // built with, so the caller must pass the same state objects on every composition for the
    // action to read current values.
    val onClick = remember(address, scope, viewModel, nv) {
        AddressSaveAction(isSaving, floor, apartment, comments, entrance, address, nv, viewModel, scope)
    }
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(16.dp).height(50.dp).automationTag("optionalAddressDetailsSaveButton"),
        shape = RoundedCornerShape(800.dp),
        colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.buttonColor),
    ) {
        // Two AnimatedVisibility blocks on opposite conditions animate between the spinner and the
        // label when isSaving flips.
        AnimatedVisibility(isSaving.value) { CircularProgressIndicator(Modifier.size(25.dp), color = Color.White) }
        AnimatedVisibility(!isSaving.value) {
            Text(stringResource(R.string.page_add_address_button_text), style = TextStyle(color = Color.White, fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight(700), fontFamily = FontFamily(Font(R.font.takeaway_sans_regular))))
        }
    }
}

@Composable
private fun FieldLabel(text: Int) = Text(
    stringResource(text),
    style = TextStyle(color = ColorTokens.labelText, fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight(700), fontFamily = FontFamily(Font(R.font.takeaway_sans_bold)), textAlign = TextAlign.Start),
)

/**
 * The first three labels read the entrance, floor and apartment hints, in that order.
 */
@Composable internal fun FirstLineLabel() = FieldLabel(R.string.dialog_edit_address_entrance_hint)

@Composable internal fun SecondLineLabel() = FieldLabel(R.string.dialog_edit_address_floor_hint)

@Composable internal fun ThirdLineLabel() = FieldLabel(R.string.dialog_edit_address_apartment_hint)

@Composable internal fun ExtraDetailsLabel() = FieldLabel(R.string.optional_address_details_screen_comments_label)

/** The comment's character counter against its 120-character limit. */
@Composable
internal fun ExtraDetailsSupportingText(extraDetails: MutableState<TextFieldValue>) =
    Text("120 / " + extraDetails.value.text.length, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.End)
