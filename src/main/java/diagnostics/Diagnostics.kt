package diagnostics

import config.Logger

/** Where the feature-flag rules report evaluation problems. */
object Diagnostics {
    val logger: Logger = Logger
}
