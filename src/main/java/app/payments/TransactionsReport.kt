/*
 * Holds transactions and an insertion-ordered split map, plus a total that starts at 0.0 and can
 * be set after construction; equality and hashCode cover all three.
 */
package app.payments

class TransactionsReport(
    val transactions: ArrayList<Any>,
    val paymentsReportSplit: LinkedHashMap<Any, Any>
) {
    var total: Double = 0.0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionsReport) return false

        // Double compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // matches Double.hashCode.
        if (total.compareTo(other.total) != 0) return false
        if (transactions != other.transactions) return false
        if (paymentsReportSplit != other.paymentsReportSplit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = total.hashCode()
        result = 31 * result + transactions.hashCode()
        result = 31 * result + paymentsReportSplit.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransactionsReport(total=$total, transactions=$transactions, paymentsReportSplit=$paymentsReportSplit)"
    }


}
