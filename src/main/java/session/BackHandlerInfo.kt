/*
 * NavigationEventInfo that identifies a back handler by its owner and composite key hash.
 */
package session

import androidx.navigationevent.NavigationEventInfo

data class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long
) : NavigationEventInfo()
