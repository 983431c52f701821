package app.identifier

import common.Resource
import common.ResourceFactory

object AdvertisingIdsHolder {
    
    @JvmField
    val resource: Resource = ResourceFactory.create()
}
