/*
 * Generic contract for sources that accept callbacks and can be paused and resumed.
 */
package app.monitor

interface Observable<ObserverCallback> {

    fun register(callback: ObserverCallback)

    fun resume()

    fun pause()

}
