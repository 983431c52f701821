/*
 * Contract for submitting changed user details with a password, returning a Result2.
 */
package app.userdetails

import app.flowstate.Result2
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsBody

interface UserDetailsUpdater {
    suspend fun updateUserDetails(body: UpdateUserDetailsBody, password: String): Result2<*>
}
