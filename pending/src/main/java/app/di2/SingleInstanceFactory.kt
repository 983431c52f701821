/*
 * Caches one value. The first create call fills instance while holding this object's lock, and
 * later get and create calls return the cached value.
 */
package app.di2

import definition.Definition

class SingleInstanceFactory<T> : InstanceFactory<T> {
    var instance: T? = null

    constructor() : super(null) {
        throw NullPointerException()
    }

    constructor(definition: Definition<T>) : super(definition)

    /**
     * Falls back to the inherited get only while nothing is cached, and create builds the first
     * value this way.
     */
    override fun get(context: InstanceContext): T {
        val t = this.instance
        if (t == null) {
            return super.get(context)
        }
        return t
    }

    override fun create(context: InstanceContext): T {
        synchronized(this) {
            if (this.instance == null) {
                this.instance = get(context)
            }
        }
        // Read again outside the lock; it is null here only if the inherited get returned null.
        val t = this.instance
        if (t != null) {
            return t
        }
        throw IllegalStateException("Single instance created couldn't return value")
    }
}
