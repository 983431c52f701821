package app.dish.ui

import android.util.Log

/**
 * Callback that runs one of three actions chosen by [caseIndex]:
 *
 *  - 0: forwards a Boolean to the delegate callback.
 *  - 1: logs the data store corruption and returns fresh session data.
 *  - other: ignores its Float argument and returns the delegate's value as a Float.
 */
class SwitchingCallback(
    val delegate: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val onSwitchChanged = delegate as Function1<Boolean, Any?>
            onSwitchChanged.invoke(p1 as Boolean)
            Unit
        }

        1 -> {
            val serializer = delegate as el.r0_2
            val ex = p1 as z5.c_2
            // The corruption is logged, not rethrown. Session data built from null is returned in
            // its place.
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
            el.q0_2(
                serializer.a.a(null),
                null,
                null
            )
        }

        else -> {
            @Suppress("UNCHECKED_CAST")
            val coerceMaxValue = delegate as Function0<Any?>
            // The cast only checks the argument type. Its value never affects the result.
            p1 as Float
            (coerceMaxValue.invoke() as Number).toFloat()
        }
    }
}
