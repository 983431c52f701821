/*
 * Draws a scrolling address form whose every value comes from state objects handed in by the
 * caller. Each text field writes keystrokes back into its own MutableState, so the caller reads
 * the edited values from the same objects it passed in. Whether a field can be changed depends on
 * atEditAddress, plus isCompanyAddress for the company field. The delete confirmation dialog is
 * driven by stateDeleteAddress, and its buttons use DismissAction and SaveAddressAction2, built
 * from the constructor values.
 */
package editaddress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.City
import com.alvora.tbapp.features.location.models.user.UserAddress
import designsystem.appTextFieldColors
import dialogs.BaseAlertDialog
import editaddress.viewmodel.EditAddressViewModelBase
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the caller's state objects. Invoke reads them during composition, so it redraws whenever
 * any of them changes.
 */
class EditAddressBody(
    private val scope: CoroutineScope,
    private val viewModel: EditAddressViewModelBase,
    private val userAddress: UserAddress,
    private val actions: AddressEditListener,
    private val addressState: MutableState<UserAddress>,
    private val atEditAddress: MutableState<Boolean>,
    private val city: MutableState<City?>,
    private val name: MutableState<TextFieldValue>,
    private val email: MutableState<TextFieldValue>,
    private val phone: MutableState<TextFieldValue>,
    private val houseNumber: MutableState<TextFieldValue>,
    private val company: MutableState<TextFieldValue>,
    private val stateDeleteAddress: MutableState<Boolean>
) {
    /**
     * Only the top inset of paddingValues is used. Its start, end and bottom values are ignored,
     * and the fixed 16dp padding plus the system-bar and keyboard insets take their place. All
     * state reads happen inside this call, so a change to any of the holders recomposes the form.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The top padding comes from the caller's padding values. Navigation bar and keyboard
        // insets are applied before verticalScroll, so they stay outside the scrolled content and
        // the lower fields can still scroll clear of the keyboard.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = paddingValues.calculateTopPadding())
                .padding(16.dp)
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The city row shows the city name stored on the address state, not the currently
            // selected city object.
            EditCityRow(
                viewModel,
                addressState.value.cityName,
                atEditAddress.value
            )

            // Spacing is 4dp between the city row, the street section and the first field row, and
            // 16dp between the later rows.
            Spacer(Modifier.height(4.dp))
            // Reading city.value here redraws the body when the city changes, and the new id then
            // resets the street text in EditAddressUi.
            val c = city.value

            // cityId is null while no city is selected, because c?.id short-circuits on a null
            // city.
            EditAddressUi(viewModel = viewModel, cityId = c?.id, atEditAddress = atEditAddress.value)
            Spacer(Modifier.height(4.dp))
            // Height IntrinsicSize.Max makes the row as tall as its tallest field's maximum
            // intrinsic height, so both fields line up even if one label wraps.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Name, email, phone and house number can only be changed in edit mode. Each field
                // writes every keystroke straight back to its own state.
                OutlinedTextField(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp),
                    value = name.value,
                    onValueChange = { name.value = it },
                    label = { NameFieldLambda(atEditAddress) },
                    enabled = atEditAddress.value,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = appTextFieldColors()
                )
                // Both fields have weight 1f, so they split the row width evenly. The name field's
                // end padding lies inside its own share. On a 328dp row each gets 164dp, but the
                // name field draws in 148dp.
                OutlinedTextField(
                    modifier = Modifier.weight(1f),
                    value = email.value,
                    onValueChange = { email.value = it },
                    label = { EmailFieldLambda(atEditAddress) },
                    enabled = atEditAddress.value,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = appTextFieldColors()
                )
            }
            // Same 16dp gap as the one before the company field, so the rows are spaced evenly.
            Spacer(Modifier.height(16.dp))
            // Same layout as the name and email row: equal weights, and the first field is inset
            // by 16dp on its end side.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // KeyboardType.Number only picks the on-screen keyboard. onValueChange stores
                // whatever text arrives, so pasted or hardware-keyboard input is kept as typed.
                OutlinedTextField(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp),
                    value = phone.value,
                    onValueChange = { phone.value = it },
                    label = { PhoneFieldLambda(atEditAddress) },
                    enabled = atEditAddress.value,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = appTextFieldColors()
                )
                // Like the phone field, any text reaching onValueChange is stored unchanged in
                // houseNumber.
                OutlinedTextField(
                    modifier = Modifier.weight(1f),
                    value = houseNumber.value,
                    onValueChange = { houseNumber.value = it },
                    label = { HouseNumberFieldLambda(atEditAddress) },
                    enabled = atEditAddress.value,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = appTextFieldColors()
                )
            }
            // The company field is not singleLine and has min height 112dp, so it starts at that
            // height and grows with its text. The counter in supportingText reads the company
            // state on each recomposition.
            Spacer(Modifier.height(16.dp))

            // Stays editable for company addresses even outside edit mode.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 112.dp),
                value = company.value,
                onValueChange = { company.value = it },
                label = { CompanyFieldLambda() },
                supportingText = { CompanyCounterLambda(company) },
                enabled = atEditAddress.value || addressState.value.isCompanyAddress,
                shape = RoundedCornerShape(12.dp),
                colors = appTextFieldColors()
            )

            // The dialog stays in the tree only while stateDeleteAddress is true. Clearing it
            // removes the dialog.
            if (stateDeleteAddress.value) {
                // Back press and outside taps are both turned off, so the dialog closes only
                // through its own buttons. The dismiss action is remembered without keys, so it is
                // built once each time the dialog enters composition. It gets stateDeleteAddress
                // and the value 0.
                BaseAlertDialog(
                    onDismissRequest = remember { DismissAction(stateDeleteAddress, 0) },
                    onConfirmation = remember(scope, viewModel, userAddress, actions) {
                        // The confirm action is rebuilt only when scope, viewModel, userAddress or
                        // actions change. It receives the userAddress passed to the constructor,
                        // not addressState.value, so edits made in the form are not part of what
                        // it gets.
                        SaveAddressAction2(scope, viewModel, userAddress, actions)
                    },
                    dialogTitle = stringResource(R.string.dialog_edit_address_delete_address_title),
                    properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
                )
            }
        }
    }
}
