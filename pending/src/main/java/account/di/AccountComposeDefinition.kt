/*
 * Variants 0 and 1 treat the first argument as a Koin Scope and build an object from it, while any
 * other variant treats it as a Composer and runs EmptyCouponsState. The suppression lets the code
 * call updateChangedFlags despite its visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.di

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.account.flow.SearchStateHelper
import app.coupons2.EmptyCouponsState
import app.location.address.CurrentAddressSource
import app.location.tracking.CurrentAddressViewModel
import com.alvora.tbapp.features.account.modules.UserDataSource
import org.koin.core.scope.Scope

// Koin definitions and a composable restart callback grouped in one class; the variant selects the branch.
class AccountComposeDefinition(val variant: Int, b: Byte) : (Any?, Any?) -> Any {
    // The single-argument constructor always selects the composable branch.
    constructor(i: Int) : this(2, 0)

    /**
     * The cast throws unless the first argument matches the variant, and second is never read.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        return when (variant) {
            0 -> {
        val scope = first as Scope
        CurrentAddressViewModel(
            scope.get(CurrentAddressSource::class, null, null)
        )
            }
            1 -> {
        val scope = first as Scope
        SearchStateHelper(
            scope.get(UserDataSource::class, null, null)
        )
            }
            else -> {
        val composer = first as Composer
        EmptyCouponsState(composer, updateChangedFlags(7))
        // Unit satisfies the Any result, since the composable yields nothing.
        Unit
            }
        }
    }
}
