/*
 * Holds one Android Context as a read-only property and nothing else.
 */
package androidcontext

import android.content.Context

class ContextHolder(val context: Context)
