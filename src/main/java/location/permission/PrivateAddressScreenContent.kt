package location.permission

import app.address.AddPrivateAddressContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.alvora.tbapp.features.location.add.privateaddress.AddPrivateAddressFragment
import com.alvora.tbapp.features.location.models.user.UserAddress

class PrivateAddressScreenContent(
    private val fragment: AddPrivateAddressFragment,
    private val userAddress: UserAddress?
) : Function2<Composer, Int, Unit> {

    /**
     * Fragment state is read on every invocation, so a recomposition picks up the current
     * view model.
     */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the content when the composer reports nothing to execute
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // The fragment is passed as the listener, so screen events go back to it.
            val content: @Composable () -> Unit = { AddPrivateAddressContent(
                menuItemViewModel = fragment,
                locationHelper = fragment.navigator,
                viewModel = fragment.viewModel,
                isEditMode = false, // the add page edits no saved address; the fragment keeps no loading flag
                address = userAddress,
            ) }
            (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
