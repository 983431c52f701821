package app.menu.usecases

import app.state.StateStream

/**
 * Unlike JobProvider this is not a fun interface, so a lambda cannot implement it directly.
 */
interface JobFactory {
    operator fun invoke() : StateStream?
}
