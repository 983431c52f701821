package diff

import androidx.recyclerview.widget.DiffUtil

/** Compares a list's rows before and after a change; equal rows are the same row with the same content. */
class ListDiffCallback(private val old: List<*>, private val new: List<*>) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size
    override fun getNewListSize() = new.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]
}
