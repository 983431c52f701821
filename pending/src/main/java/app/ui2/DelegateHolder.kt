package app.ui2

import androidx.appcompat.app.h_2

class DelegateHolder {
    companion object {

        /**
         * Exposed to Java as a plain static field; null until assigned.
         */
        @JvmField
        var delegate: h_2? = null
    }
}
