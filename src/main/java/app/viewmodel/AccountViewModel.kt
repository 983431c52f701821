/*
 * View model that exposes the UserDataSource it is given as a public property.
 */
package app.viewmodel

import app.history.StateLiveData
import com.alvora.tbapp.features.account.modules.UserDataSource

class AccountViewModel(val accountModule: UserDataSource) : BaseViewModel() {
    init {
        StateLiveData<Any>()
    }
}
