package address.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.address.ui.AddressSelectionListener
import com.alvora.tbapp.features.location.add.privateaddress.optionaldetails.OptionalAddressDetailsFragment

/** The optional-details screen of the fragment that listens to it, drawn by the fragment's content lambda. */
@Composable
fun AddressDetailsContent(addressSelectionListener: AddressSelectionListener) {
    AddressDetailsContent(addressSelectionListener as OptionalAddressDetailsFragment).invoke(currentComposer, 0)
}
