/*
 * Declares LocalViewModelStoreOwner and resolves the current owner from it. The view tree is
 * consulted only when the local value is null, and the result is null when neither source has an
 * owner.
 */
package app.viewmodel3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.c1_2
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import defaults.ViewModelStoreOwnerDefault

object ViewModelStoreOwners {

    @JvmField
    val LocalViewModelStoreOwner = c1_2<ViewModelStoreOwner?>(ViewModelStoreOwnerDefault(1))

    // Falls back to the owner attached to the current view tree when none is provided.
    @JvmStatic
    @Composable
    fun currentViewModelStoreOwner(): ViewModelStoreOwner? {
        val localViewModelStoreOwner = LocalViewModelStoreOwner.current
        return localViewModelStoreOwner ?: run {
            val view = LocalView.current
            view.findViewTreeViewModelStoreOwner()
        }
    }
}
