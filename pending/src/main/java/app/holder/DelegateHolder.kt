package app.holder

import androidx.appcompat.app.h_2

object DelegateHolder {
    /**
     * Process-wide slot that starts null, so readers must handle null until it is assigned.
     */
    var delegate: h_2? = null
}
