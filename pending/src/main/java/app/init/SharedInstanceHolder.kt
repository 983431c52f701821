/*
 * Builds one Koin Module when the object is first accessed, fills it with AccountModuleMapper's
 * definitions, and exposes it as instance.
 */
package app.init

import app.account.AccountModuleMapper
import org.koin.core.module.Module

object SharedInstanceHolder {
    val instance: Module = run {
        val definitionBlock = AccountModuleMapper(1)
        val definition = Module(false)
        definitionBlock.invoke(definition)
        definition
    }
}
