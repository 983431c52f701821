/*
 * Defines the group page view model contract that screens use to load a page, observe its state
 * and company user flag, read a feature flag and log a page view.
 */
package features.grouppage.viewmodel

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import app.state2.ResourceLiveData
import app.groups.model.GroupPageUiModel
import grouppage.GroupPageFragmentArgs
import kotlinx.coroutines.flow.MutableStateFlow

abstract class GroupPageViewModelBase : ViewModel() {
    abstract fun loadGroupPage(position: LatLng, groupId: Int)
    abstract fun getPageState(): ResourceLiveData<GroupPageUiModel?>
    abstract fun isSdfoOpenTimeStripeEnabled(): Boolean
    abstract fun getCompanyUserFlow(): MutableStateFlow<Boolean>
    abstract fun trackGroupPageLoaded(groupName: String?, args: GroupPageFragmentArgs)
}
