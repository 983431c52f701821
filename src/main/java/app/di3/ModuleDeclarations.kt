package app.di3

import app.actions.DialogAction
import app.actions.DialogActionHandler
import app.actions.ToggleAction
import app.actions.ToggleActionHandler
import org.koin.core.module.Module

/**
 * The body of [AppModules.module]: the restaurant list's dialog and toggle actions, each on the
 * list's filter controller. Only index 0 is used.
 */
internal class ModuleDeclarations(private val index: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<DialogAction> { DialogActionHandler(get(), get()) }
        module.factory<ToggleAction> { ToggleActionHandler(get(), get()) }
    }
}
