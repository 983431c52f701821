package app.addcompany

import addcompany.ui.AddressSelectionListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.alvora.tbapp.features.location.add.company.AddCompanyAddressFragment

/** The company-address screen of the fragment that listens to it, drawn by the fragment's content lambda. */
@Composable
fun AddCompanyAddressContent(onAddressSelectionListener: AddressSelectionListener) {
    AddCompanyAddressContent(onAddressSelectionListener as AddCompanyAddressFragment).invoke(currentComposer, 0)
}
