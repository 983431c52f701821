/*
 * Holds two lambdas chosen by tag: navigation options for tag 0, and a HandleViewModel initializer
 * for every other tag.
 */
package app.onboarding

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavOptionsBuilder
import app.viewmodel.SavedStateContainer

class NavBuilderInitializer(val tag: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val options = p1 as NavOptionsBuilder
                // Pops every entry above push_notifications but keeps that entry. launchSingleTop
                // stops a second copy of the target from stacking on top.
                options.popUpTo("push_notifications") {}
                options.launchSingleTop = true
                return Unit
            }
            else -> {
                val extras = p1 as CreationExtras
                // Each call builds a new view model around a SavedStateHandle taken from the given
                // extras.
                return SavedStateContainer.HandleViewModel(extras.createSavedStateHandle())
            }
        }
    }
}
