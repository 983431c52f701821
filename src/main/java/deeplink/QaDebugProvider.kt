package deeplink

import android.content.Context

/** Gives the QA-debug deep link the context whose preferences hold the QA-debug switch. */
class QaDebugProvider(val contextProvider: ContextProvider) {

    /** The application context. */
    class ContextProvider(val context: Context)
}
