package disk.cache

import app.billing.report2.selectedTabIndex
import billing.viewmodel.BillingViewModelBase
import org.joda.time.LocalDate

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
            // The month picker hands over a DateTime; LocalDate reads either.
            val selected = LocalDate(p0)
            val now = LocalDate()
            // Whole years are turned into months, e.g. 1 year ahead gives 12.
            val yearDifference = (selected.year - now.year) * 12
            val selectedMonth = selected.monthOfYear().get()
            // Number of months between the given date and now
            val monthOffset = selectedMonth - now.monthOfYear().get() + yearDifference
            // A month offset such as 12 + (3 − 11) = 4 is stored, and the value is read back for
            // the selection.
            selectedTabIndex.value = monthOffset
            // Throws if the stored value is not a Number.
            viewModel.setSelection((selectedTabIndex.value as Number).toInt(), false)
            (Unit)
        }
    }
}
