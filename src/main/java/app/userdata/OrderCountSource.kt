package app.userdata

import androidx.lifecycle.LifecycleOwner
import com.alvora.tbapp.features.account.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The user as the restaurant list follows it: whether the add-credit button is enabled, paired
 * with the signed-in user (null when signed out).
 */
interface OrderCountSource {
    operator fun invoke(): Flow<Pair<Boolean, User?>>

    /** Keeps the user's settings refreshed while [owner] is alive, in [scope]. */
    fun bind(scope: CoroutineScope, owner: LifecycleOwner)
}
