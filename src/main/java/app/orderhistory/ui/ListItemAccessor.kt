package app.orderhistory.ui

import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails

// Every item shares the same (null) content type.
internal class ListItemAccessor(
    private val list: List<OrderHistoryDetails>
): Function1<Int, Any?> {
    /**
     * Indexing throws IndexOutOfBoundsException for an out-of-range index. The value it returns is
     * discarded.
     */
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
