/*
 * Receives progress updates, plus failures through the inherited onFailure.
 */
package app.callbacks3

import fo.Progress

interface ProgressCallbacks : ErrorCallbacks {
    fun onProgress(progress: Progress)
}
