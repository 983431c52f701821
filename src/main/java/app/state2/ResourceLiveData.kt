package app.state2

import androidx.lifecycle.MutableLiveData

/**
 * Live data over one shared [Resource]: callers change [resource] and publish it again.
 */
class ResourceLiveData<T> : MutableLiveData<Resource<T>>() {

    val resource: Resource<T> = Resource()

    /** Sends the resource to observers. */
    fun publish(resource: Resource<T>) {
        value = resource
    }

    /** Marks the resource failed with [error], drops its data and sends it to observers. */
    fun setError(error: Throwable) {
        resource.status = Resource.Status.ERROR
        resource.error = error
        resource.data = null
        publish(resource)
    }
}
