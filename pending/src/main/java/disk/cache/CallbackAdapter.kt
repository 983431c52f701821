package disk.cache

import app.billing.report2.selectedTabIndex
import billing.viewmodel.BillingViewModelBase
import kg0.a_2

// Kind 0 marks a cache writer as failed; any other kind moves the selection to the month of the given date.
class CallbackAdapter(private val target: Any, private val kind: Int) : Function1<Any, Unit> {
    /**
     * Kind 0 needs a CacheWriter target and any other kind needs a BillingViewModelBase, or the
     * cast throws.
     */
    override fun invoke(p0: Any) = when (kind) {
        0 -> {
            val writer = target as CacheWriter
            writer.hasError = true
            (Unit)
        }
        else -> {
            val viewModel = target as BillingViewModelBase
            val selected = p0 as a_2
            val now = a_2()
            // Whole years are turned into months, e.g. 1 year ahead gives 12.
            val yearDifference = (selected.b() - now.b()) * 12
            val selectedField = selected.b.e0()
            val selectedProperty = a_2.a_3()
            selectedProperty.a = selected
            selectedProperty.b = selectedField
            val selectedMonth = selectedProperty.b().c(selectedProperty.c())
            val nowField = now.b.e0()
            val nowProperty = a_2.a_3()
            nowProperty.a = now
            nowProperty.b = nowField
            // Number of months between the given date and now
            val monthOffset = selectedMonth - nowProperty.b().c(nowProperty.c()) + yearDifference
            // A month offset such as 12 + (3 − 11) = 4 is stored, and the value is read back for
            // the selection.
            selectedTabIndex.k(null, monthOffset)
            // Throws if the stored value is not a Number.
            viewModel.setSelection((selectedTabIndex.value as Number).toInt(), false)
            (Unit)
        }
    }
}
