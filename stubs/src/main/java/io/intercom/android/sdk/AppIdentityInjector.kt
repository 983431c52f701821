// Stand-in for an internal part of the Intercom chat SDK (see Intercom.kt), which no registry here serves.
// The chat screens are not rebuilt: the app's merged callbacks name these members in the branches that
// belong to the SDK, and each one does nothing but return Unit.
package io.intercom.android.sdk

class AppIdentityInjector {
    companion object {
        @JvmStatic
        fun b(p0: Any?): Any? = Unit

        @JvmStatic
        fun j(p0: Any?, p1: Any?): Any? = Unit

        @JvmStatic
        fun k(p0: Any?): Any? = Unit

        @JvmStatic
        fun l(p0: Any?): Any? = Unit

        @JvmStatic
        fun p(p0: Any?): Any? = Unit

        @JvmStatic
        fun q(p0: Any?): Any? = Unit
    }
}
