/*
 * Holds scheduler tokens keyed by work spec in an insertion-ordered map guarded by a private lock.
 * In its other form it removes a task completion source from a registry. The constructor chosen
 * decides which methods work: contains, removeAll, remove and tokenFor cast entries to the map,
 * while onComplete casts both fields to the registry and the source. Calling the other group
 * throws ClassCastException.
 */
package app.work

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import scheduler.SchedulerToken
import workspec.WorkSpecKey

/**
 * Either keeps the scheduler tokens of each work spec (no-arg constructor), or, as a completion
 * listener, drops a completion source from an [ObserverRegistry] once its task completes.
 */
@Suppress("UNCHECKED_CAST")
class WorkRegistry : OnCompleteListener<Any?> {
    /**
     * Holds the registry in the listener form and a private monitor in the map form.
     */
    val lock: Any
    val entries: Any

    constructor(observerRegistry: ObserverRegistry, taskCompletionSource: TaskCompletionSource<*>) : super() {
        this.lock = observerRegistry
        this.entries = taskCompletionSource
    }

    constructor() : super() {
        this.lock = Any()
        this.entries = LinkedHashMap<WorkSpecKey, SchedulerToken>()
    }

    fun contains(id: WorkSpecKey): Boolean {
        synchronized(lock) {
            return (entries as LinkedHashMap<*, *>).containsKey(id)
        }
    }

    /**
     * Matches are copied first and removed afterwards, because removing entries while iterating
     * the map throws ConcurrentModificationException. For example, with keys for a, a and b,
     * removeAll(a) returns two tokens and leaves b.
     */
    fun removeAll(workSpecId: String): List<SchedulerToken> {
        synchronized(lock) {
            val tokens = entries as LinkedHashMap<WorkSpecKey, SchedulerToken>
            val matching = LinkedHashMap<WorkSpecKey, SchedulerToken>()
            for ((key, token) in tokens) {
                if (key.workSpecId == workSpecId) {
                    matching[key] = token
                }
            }
            for (key in matching.keys) {
                tokens.remove(key)
            }
            return matching.values.toList()
        }
    }

    fun remove(id: WorkSpecKey): SchedulerToken? {
        synchronized(lock) {
            return (entries as LinkedHashMap<WorkSpecKey, SchedulerToken>).remove(id)
        }
    }

    fun tokenFor(id: WorkSpecKey): SchedulerToken {
        synchronized(lock) {
            val tokens = entries as LinkedHashMap<WorkSpecKey, SchedulerToken>
            // Creates and stores a token on the first request, so repeated calls for one key
            // return the same token.
            return tokens.getOrPut(id) { SchedulerToken(id) }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val registry = this.lock as ObserverRegistry
        val source = this.entries as TaskCompletionSource<*>

        // Locks the registry's own lock field, not the registry object held in lock.
        synchronized(registry.lock) {
            registry.completionSources.remove(source)
        }
    }
}
