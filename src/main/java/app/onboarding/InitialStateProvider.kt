/*
 * Supplies initial values by tag. Tag 0 gives a false MutableState that OnBoardingContent uses as
 * a rememberSaveable initializer, and any other tag gives a view model factory.
 */
package app.onboarding

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.viewmodel.SavedStateContainer

class InitialStateProvider(val tag: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (tag) {
            0 -> return mutableStateOf(false)
            else -> {
                // The factory holds a single initializer, for HandleViewModel, which
                // NavBuilderInitializer(1) builds from the creation extras. No other view model
                // class is registered with it.
                val builder = InitializerViewModelFactoryBuilder()
                val initializer = NavBuilderInitializer(1)
                builder.addInitializer(
                    SavedStateContainer.HandleViewModel::class,
                    initializer as CreationExtras.() -> SavedStateContainer.HandleViewModel
                )
                return builder.build()
            }
        }
    }
}
