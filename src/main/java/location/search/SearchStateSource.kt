/*
 * Single-method contract yielding a mutable state flow of the nullable UserAddress.
 */
package location.search

import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.MutableStateFlow

fun interface SearchStateSource {
    operator fun invoke(): MutableStateFlow<UserAddress?>
}
