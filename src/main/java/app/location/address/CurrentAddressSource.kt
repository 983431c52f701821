/*
 * Functional interface that produces a nullable UserAddress, so a lambda can implement it.
 */
package app.location.address

import com.alvora.tbapp.features.location.models.user.UserAddress

fun interface CurrentAddressSource {
    operator fun invoke(): UserAddress?
}
