package app.state3

import lf0.c1_2
import lf0.e1_2

/**
 * Groups a screen's state stream, action stream and a display label.
 */
interface UiStateContract {
    val stateFlow: c1_2
    val actionFlow: e1_2
    val label: String
}
