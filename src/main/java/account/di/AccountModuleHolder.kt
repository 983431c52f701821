package account.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module is created once, the first time this object is accessed.
 */
object AccountModuleHolder {
    val module: Module = module {

        // The module's declarations are applied by FeatureModule
        FeatureModule()(this)
    }
}
