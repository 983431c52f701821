/*
 * Chooses by kind between testing whether a drawer item is a simple item opening the QA debug page
 * and converting an animated one-dimensional value to Dp; every kind other than 0 converts.
 */
package app.account

import androidx.compose.ui.unit.Dp
import androidx.compose.animation.core.AnimationVector1D

// kind selects which mapping this instance performs
class AccountMenuMapper(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val item = p1 as app.drawer.DrawerItem
                item is app.drawer.SimpleDrawerItem &&
                    item.associatedFragment == com.alvora.tbapp.features.account.models.AccountPages.QA_DEBUG_PAGE
            }
            else -> Dp((p1 as AnimationVector1D).value)
        }
    }
}
