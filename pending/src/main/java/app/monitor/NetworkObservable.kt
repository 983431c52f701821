/*
 * Fixes the observer type of Observable to ValueCallbacks for network monitoring.
 */
package app.monitor

import app.callbacks3.ValueCallbacks

internal interface NetworkObservable : Observable<ValueCallbacks>
