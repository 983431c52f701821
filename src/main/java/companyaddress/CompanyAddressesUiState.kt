package companyaddress

import app.flowstate.ResultState
import com.alvora.tbapp.features.location.models.company.CompanyAddress

/**
 * State of the add-company-address screen: the company's addresses as they load.
 */
data class CompanyAddressesUiState(
    val result: ResultState<List<CompanyAddress>> = ResultState.Idle,
)
