/*
 * Holds one shared Resource, created by ResourceFactory when the object first loads.
 */
package app.identifier

import app.state2.Resource
import common.ResourceFactory

object AdvertisingIdsHolder {
    
    /**
     * Java callers read this as a static field, with no getter.
     */
    @JvmField
    val resource: Resource = ResourceFactory.create()
}
