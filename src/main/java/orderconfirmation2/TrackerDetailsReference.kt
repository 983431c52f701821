/*
 * Captures the generic type TrackerDetails so that Jackson can deserialize into it.
 */
package orderconfirmation2

import com.fasterxml.jackson.core.type.TypeReference
import com.alvora.tbapp.features.order.post.orderconfirmation.models.TrackerDetails

class TrackerDetailsReference : TypeReference<TrackerDetails>()
