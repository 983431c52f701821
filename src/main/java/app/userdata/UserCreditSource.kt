package app.userdata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.session.IsCreditEnabledSupplier
import app.session.UserRefresher
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** Whether the user has credit (the add-credit button's condition) with the signed-in user. */
class UserCreditSource(
    private val creditEnabled: IsCreditEnabledSupplier,
    private val users: UserDataSource,
    private val refresher: UserRefresher,
) : OrderCountSource {
    private var refreshJob: Job? = null

    override fun invoke(): Flow<Pair<Boolean, User?>> = combine(creditEnabled(), users.userFlow()) { credit, user -> credit to user }

    /** Reloads the user each time [owner] resumes; one such job at a time. */
    override fun bind(scope: CoroutineScope, owner: LifecycleOwner) {
        if (refreshJob?.isActive == true) return
        refreshJob = scope.launch { owner.repeatOnLifecycle(Lifecycle.State.RESUMED) { refresher.refresh() } }
    }
}
