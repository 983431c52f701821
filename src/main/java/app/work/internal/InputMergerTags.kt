package app.work.internal

import androidx.work.Logger

/**
 * Holds the tag used by loggers
 */
internal object InputMergerTags {
    /**
     * Computed once, the first time InputMergerTags is accessed.
     */
    val TAG: String = Logger.tagWithPrefix("InputMerger")
}
