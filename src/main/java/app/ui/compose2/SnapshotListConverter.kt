/*
 * Copies a list's elements into a new SnapshotStateList that Compose can observe; the input list
 * is neither modified nor kept.
 */
package app.ui.compose2

import androidx.compose.runtime.snapshots.SnapshotStateList

class SnapshotListConverter : Function1<List<Any?>, SnapshotStateList<Any?>> {
    override fun invoke(list: List<Any?>): SnapshotStateList<Any?> {
        val snapshotStateList: SnapshotStateList<Any?> = SnapshotStateList()
        snapshotStateList.addAll(list)
        return snapshotStateList
    }
}
