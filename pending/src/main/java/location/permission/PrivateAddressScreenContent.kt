package location.permission

import addressui.AddPrivateAddressContent
import androidx.compose.runtime.Composer
import com.alvora.tbapp.features.location.add.privateaddress.AddPrivateAddressFragment
import com.alvora.tbapp.features.location.models.user.UserAddress

class PrivateAddressScreenContent(
    private val fragment: AddPrivateAddressFragment,
    private val userAddress: UserAddress?
) : Function2<Composer, Int, Unit> {

    /**
     * Fragment state is read on every invocation, so a recomposition picks up the current
     * isLoading value and view model.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the content when the composer reports nothing to execute
        if (composer.t(changed and 1, changed and 3 != 2)) {
            // The fragment is passed as the listener, so screen events go back to it.
            AddPrivateAddressContent(
                listener = fragment,
                locationHelper = fragment.locationHelper,
                viewModel = fragment.viewModel,
                showProgressOverlay = fragment.isLoading,
                userAddress = userAddress,
                composer = composer,
                changed = 0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
