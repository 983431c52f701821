package app.flowstate

/**
 * Overwrites this list with the elements of [collection] and drops any entries left over.
 */
fun <T> ArrayList<T>.copyInto(collection: Collection<T>) {
    // Reuses existing slots. For example, [a, b, c] copied from [x] becomes [x], and [a] copied
    // from [x, y] becomes [x, y].
    collection.forEachIndexed { currentIndex, element ->
        if (currentIndex < this.size)
            this[currentIndex] = element
        else
            this.add(element)
    }
    // Removing from the end avoids shifting the remaining elements.
    while (this.size > collection.size) {
        this.removeAt(this.size - 1)
    }
}
