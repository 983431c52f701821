/*
 * Obtains a ViewModel of modelClass from owner's store. The factory passed in is used when it is
 * not null. Otherwise the owner's default factory is used when the owner has one, and failing
 * that, whatever ViewModelProvider.create picks.
 */
package app.viewmodel3

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelProviders {

    companion object {
        @JvmStatic
        @Composable
        fun <T : ViewModel> createViewModel(
                        modelClass: KClass<T>,
                        owner: ViewModelStoreOwner,
                        key : String?,
                        factory: ViewModelProvider.Factory?,
                        creationExtras: CreationExtras
        ): T {
            val vm = if (factory != null) {
                ViewModelProvider(
                    owner.viewModelStore,
                    factory,
                    creationExtras
                )
            } else {
                if (owner is HasDefaultViewModelProviderFactory) {
                    ViewModelProvider(
                        owner.viewModelStore,
                        owner.defaultViewModelProviderFactory,
                        creationExtras
                    )
                } else {
                    // creationExtras is not passed in this branch.
                    ViewModelProvider.create(owner)
                }
            }

            // A non-null key stores the model under that key, so different keys give separate
            // instances of one class. A null key uses the provider's default key. A model already
            // stored under the key is returned rather than created again.
            val result = key?.let {
                vm.get(it, modelClass)
            } ?: vm.get(modelClass)
            return result
        }
    }

}
