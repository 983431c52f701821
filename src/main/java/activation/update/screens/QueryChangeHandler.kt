/*
 * Passes every query to onQueryChange first, then calls onDropdownToggle(true) only when isEnabled
 * is false.
 */
package activation.update.screens

class QueryChangeHandler(
    private val onQueryChange: (String) -> Unit,
    private val onDropdownToggle: (Boolean) -> Unit,
    private val isEnabled: Boolean,
) :
    (String) -> Unit {
    override fun invoke(query: String) {
        onQueryChange.invoke(query)
        if (!isEnabled) {
            onDropdownToggle.invoke(true)
        }
    }
}
