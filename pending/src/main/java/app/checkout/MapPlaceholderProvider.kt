/*
 * Function object that returns MapCameraController.SessionSource.create() each time it is invoked.
 */
package app.checkout

import maps.ui.MapCameraController

class MapPlaceholderProvider : () -> Any? {
    override fun invoke(): Any? = MapCameraController.SessionSource.create()
}
