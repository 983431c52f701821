package spans

import android.content.Context

/**
 * Builds styled text spans for views, resolving colours and fonts against [context].
 */
class SpanHelper(val context: Context)
