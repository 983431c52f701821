package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * The address chosen on one screen, shared with the other screens of the same activity.
 */
class SharedAddressViewModel : ViewModel() {
    private val _address = MutableLiveData<UserAddress?>()
    val address: LiveData<UserAddress?> = _address

    fun setAddress(address: UserAddress) {
        _address.value = address
    }
}
