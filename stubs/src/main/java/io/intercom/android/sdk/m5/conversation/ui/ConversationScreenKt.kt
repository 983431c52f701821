// Stand-in for an internal part of the Intercom chat SDK (see Intercom.kt), which no registry here serves.
// The chat screens are not rebuilt: the app's merged callbacks name these members in the branches that
// belong to the SDK, and each one does nothing but return Unit.
package io.intercom.android.sdk.m5.conversation.ui

object ConversationScreenKt {
    @JvmStatic
    fun A(p0: Any?, p1: Any?): Any? = Unit

    @JvmStatic
    fun G(): Any? = Unit

    @JvmStatic
    fun J(p0: Any?): Any? = Unit

    @JvmStatic
    fun Q(p0: Any?): Any? = Unit

    @JvmStatic
    fun R(p0: Any?, p1: Any?): Any? = Unit

    @JvmStatic
    fun d(p0: Any?): Any? = Unit

    @JvmStatic
    fun h0(): Any? = Unit

    @JvmStatic
    fun m(p0: Any?): Any? = Unit

    @JvmStatic
    fun m0(p0: Any?): Any? = Unit

    @JvmStatic
    fun p0(): Any? = Unit

    @JvmStatic
    fun r0(p0: Any?): Any? = Unit

    @JvmStatic
    fun t(p0: Any?): Any? = Unit

    @JvmStatic
    fun w(p0: Any?, p1: Any?): Any? = Unit

    @JvmStatic
    fun x(): Any? = Unit
}
