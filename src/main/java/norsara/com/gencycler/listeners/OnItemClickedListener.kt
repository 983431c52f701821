package norsara.com.gencycler.listeners

/** Receives clicks on the items of a generated recycler adapter. */
interface OnItemClickedListener<T> {

    /** Called when [item] at [position] is clicked. */
    fun onItemClicked(item: T, position: Int)
}
