/*
 * Composes the house-number step for a chosen address. The field starts from the address's
 * existing house number, and the confirm button stays disabled until something other than
 * whitespace is typed. On confirm, the same UserAddress object is completed in place and passed to
 * AddressActions.saveAddress.
 */
package app.address.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * The house-number step: shows the chosen address, asks for its house number and hands the
 * completed address to the host through AddressActions.saveAddress.
 */
object AddressPage {
    @JvmStatic
    @Composable
    fun AddressScreen(address: UserAddress, actions: AddressActions) {
        // remember has no key, so the typed text survives recompositions, and a different address
        // passed into the same composition doesn't reset it.
        val houseNumber = remember { mutableStateOf(address.houseNumber.orEmpty()) }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = address.addressString ?: address.streetName.orEmpty())
            OutlinedTextField(
                value = houseNumber.value,
                onValueChange = { houseNumber.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.add_house_number_missing_hint)) },
                singleLine = true
            )
            Button(
                onClick = {
                    actions.saveAddress(address.apply {
                        // Trimmed, so " 40 " is stored as "40"; the enabled check ensures the
                        // trimmed text isn't empty.
                        this.houseNumber = houseNumber.value.trim()
                        // The address's texts were made without a number: made again with it ("Allenby 40, Tel Aviv").
                        addressString = "$streetName ${this.houseNumber}, $cityName"
                        addressDisplayName = addressString
                    })
                },
                enabled = houseNumber.value.isNotBlank(),
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            ) {
                Text(stringResource(R.string.confirm))
            }
        }
    }
}
