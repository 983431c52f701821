package app.work.internal

import androidx.work.Data

/**
 * A means of merging a List of [Data]s into a single output [Data].
 */
abstract class InputMerger {
    /**
     * Merges [List] of [Data]s into an output[Data].
     *
     * @param inputs a [List] of [Data]
     * @return The resulting [Data]
     */
    abstract fun merge(inputs: ArrayList<Data>): Data
}
