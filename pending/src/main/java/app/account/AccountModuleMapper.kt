/*
 * Acts as one of three functions chosen by kind: a test of whether a drawer item opens the
 * benefits page, registration of two Koin factories, or packing two values into one Long.
 */
package app.account

import app.home2.RepositoryModuleDefinition
import org.koin.core.module.Module
import app.compose2.KoinDefinitionRegistry
import ta0.SettingsProvider
import settings.viewmodel.BaseSettingsViewModel
import w3.i_2
import animation.core.p_2

// kind selects which mapping this instance performs
class AccountModuleMapper(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val item = p1 as app.drawer.DrawerItem
                // A non-simple item gives false before associatedFragment is read.
                item is app.drawer.SimpleDrawerItem &&
                    item.associatedFragment == com.alvora.tbapp.features.account.models.AccountPages.BENEFITS_PAGE
            }
            1 -> {
                val module = p1 as Module
                module.factory<SettingsProvider>(definition = RepositoryModuleDefinition(1))
                module.factory<BaseSettingsViewModel>(definition = KoinDefinitionRegistry(0))
                // Returns Unit so this branch still yields an Any.
                Unit
            }
            else -> {
                // Every kind other than 0 or 1 lands here; masking the second value's bits keeps a
                // negative pattern from sign-extending over the first in the high half.
                val p = p1 as p_2
                // first value in the high 32 bits, second in the low 32 bits
                i_2(
                    (p.a.toRawBits().toLong() shl 32) or (p.b.toRawBits().toLong() and 0xFFFFFFFFL)
                )
            }
        }
    }
}
