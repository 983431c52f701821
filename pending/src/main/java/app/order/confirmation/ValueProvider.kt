/*
 * Returns the result of MapCameraController.SessionSource.create() each time it is invoked.
 */
package app.order.confirmation

import maps.MapCameraController

internal class ValueProvider : () -> Any {
    override fun invoke(): Any {
        return MapCameraController.SessionSource.create()
    }
}
