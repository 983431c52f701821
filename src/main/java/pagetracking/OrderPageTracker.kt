package pagetracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import orderrepository.OrderCoroutinesRepository

/** Keeps the courier (Scoober) job of an order fresh while its page is on screen. */
interface OrderPageTracker {
    fun trackWhileResumed(scope: CoroutineScope, owner: LifecycleOwner, orderId: Int)
}

/** Fetches the order's courier job each time [owner] resumes; the state reaches the page through the repository's job flow. */
class ScooberPageTracker(private val repository: OrderCoroutinesRepository) : OrderPageTracker {
    override fun trackWhileResumed(scope: CoroutineScope, owner: LifecycleOwner, orderId: Int) {
        scope.launch { owner.repeatOnLifecycle(Lifecycle.State.RESUMED) { repository.fetchScooberState(orderId) } }
    }
}
