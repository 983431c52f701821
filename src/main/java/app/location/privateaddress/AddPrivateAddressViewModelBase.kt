/*
 * Declares what an add-private-address screen needs from its ViewModel: a suspending save that
 * returns Result2, a hook called after saving, and cancellation.
 */
package app.location.privateaddress

import androidx.lifecycle.ViewModel
import app.flowstate.Result2
import com.alvora.tbapp.features.location.models.user.UserAddress

abstract class AddPrivateAddressViewModelBase : ViewModel()
{
    abstract fun onAddressSavedSuccessfully(userAddress: UserAddress)
    abstract suspend fun onSaveAddressClicked(address: UserAddress): Result2<UserAddress>
    abstract fun onCancel()
}
