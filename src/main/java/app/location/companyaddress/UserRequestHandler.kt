package app.location.companyaddress

import com.alvora.tbapp.features.location.models.company.CompanyAddress

interface UserRequestHandler {
    /**
     * Loads the company addresses the user can choose from.
     */
    suspend fun requestUser(): List<CompanyAddress>
}
