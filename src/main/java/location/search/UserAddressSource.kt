/*
 * Single-method contract yielding a non-null UserAddress on each invocation.
 */
package location.search

import com.alvora.tbapp.features.location.models.user.UserAddress

fun interface UserAddressSource {
    operator fun invoke(): UserAddress
}
