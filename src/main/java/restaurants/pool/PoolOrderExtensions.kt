package restaurants.pool

import com.alvora.tbapp.features.restaurants.models.PoolOrder
import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.PooledDeliveryDetails

/**
 * The pool order these delivery details describe; null details give a pool order of zeros.
 */
fun PooledDeliveryDetails?.toPoolOrder(): PoolOrder = PoolOrderMapper.toPoolOrder(this)
