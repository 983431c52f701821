/*
 * Holds a money card report in the form the billing screens use and carries it between components
 * as a Parcelable. create turns a MoneycardReport into this model and chooses which daily, weekly
 * and monthly budget rows to include. The class answers the PaymentCardInfo questions from those
 * fields. writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order.
 */
package com.alvora.tbapp.features.billing.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.billing.selection.ReportScreenType
import com.alvora.tbapp.features.billing.models.MoneycardReport
import com.alvora.tbapp.features.billing.models.AlvoraCreditConversion
import com.alvora.tbapp.features.payments.models.PaymentMethod
import payments.split.PaymentCardInfo

data class MoneyCardReportUi(
    val moneyCardID: Int = 0,
    val cardSuffix: String = "",
    val isPrepaid: Boolean = false,
    override val isAlvoraCredit: Boolean = false,
    val alvoraCreditConversion: AlvoraCreditConversion? = null,
    val moneyCardsBudgets: List<MoneyCardsBudgetUi> = listOf(),
    val cardDeleted: Boolean = false
) : PaymentCardInfo, Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode and toString; copy recomputes it
     * from the new cardSuffix.
     */
    override val cardLastDigits = cardSuffix

    /**
     * Mutable and never written to the parcel, so userName and creditCardType come back null after
     * a parcel round trip.
     */
    override var userName: String? = null

    override var creditCardType: Int? = null

    override val paymentMethod: PaymentMethod
        get() = PaymentMethod.MONEY_CARD

    override fun describeContents(): Int {
        return 0
    }

    override val reportScreenType: ReportScreenType.MoneyCardScreenType = ReportScreenType.MoneyCardScreenType

    /**
     * Booleans are written as 1 or 0. The nullable conversion is written as a 0 or 1 marker
     * followed by its own data. The budget list is written as its size followed by each item.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(moneyCardID)
            writeString(cardSuffix)
            writeInt(if (isPrepaid) 1 else 0)
            writeInt(if (isAlvoraCredit) 1 else 0)
            if (alvoraCreditConversion == null) writeInt(0)
            else {
                writeInt(1)
                alvoraCreditConversion.writeToParcel(dest, flags)
            }
            writeInt(moneyCardsBudgets.size)
            moneyCardsBudgets.forEach { it.writeToParcel(dest, flags) }
            writeInt(if (cardDeleted) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoneyCardReportUi> = Creator()

        @JvmStatic
        fun fromMoneyCardReport(report: MoneycardReport): MoneyCardReportUi = create(report)

        /**
         * Rows are added in daily, weekly, monthly order. Daily and monthly rows use hide flags,
         * while the weekly row uses a show flag, so weekly appears only when asked for. For
         * example, hideDailyLimit false, showWeeklyLimit false, hideMonthlyLimit true and
         * isPrepaid true give [DAILY, MONTHLY].
         */
        fun create(moneyCardReport: MoneycardReport): MoneyCardReportUi {
            val moneyCardBudgets = mutableListOf<MoneyCardsBudgetUi>().apply {
                if (!moneyCardReport.hideDailyLimit) {
                    add(
                        MoneyCardsBudgetUi(
                            type = BudgetType.DAILY,
                            limit = moneyCardReport.dailyLimit,
                            usage = moneyCardReport.dailyUsage,
                            balance = moneyCardReport.dailyBalance
                        )
                    )
                }
                if (moneyCardReport.showWeeklyLimit) {
                    add(
                        MoneyCardsBudgetUi(
                            type = BudgetType.WEEKLY,
                            limit = moneyCardReport.weeklyLimit,
                            usage = moneyCardReport.weeklyUsage,
                            balance = moneyCardReport.weeklyBalance
                        )
                    )
                }
                // A prepaid card always gets a monthly row, even when the monthly limit is hidden.
                if (!moneyCardReport.hideMonthlyLimit || moneyCardReport.isPrepaid) {
                    add(
                        MoneyCardsBudgetUi(
                            type = BudgetType.MONTHLY,
                            limit = moneyCardReport.monthlyLimit,
                            usage = moneyCardReport.monthlyUsage,
                            balance = moneyCardReport.monthlyBalance
                        )
                    )
                }
            }

            return MoneyCardReportUi(
                moneyCardID = moneyCardReport.moneycardID,
                cardSuffix = moneyCardReport.cardSuffix,
                isPrepaid = moneyCardReport.isPrepaid,
                isAlvoraCredit = moneyCardReport.isAlvoraCredit,
                alvoraCreditConversion = moneyCardReport.alvoraCreditConversion,
                moneyCardsBudgets = moneyCardBudgets,
                cardDeleted = moneyCardReport.cardDeleted
            )
        }
    }

    class Creator : Parcelable.Creator<MoneyCardReportUi> {
        override fun createFromParcel(parcel: Parcel): MoneyCardReportUi {
            return with(parcel) {
                // The !! relies on writeToParcel having written the non-null cardSuffix; reading
                // out of order would misassign every later field.
                MoneyCardReportUi(
                    moneyCardID = readInt(),
                    cardSuffix = readString()!!,
                    isPrepaid = readInt() != 0,
                    isAlvoraCredit = readInt() != 0,
                    alvoraCreditConversion = if (readInt() == 0) null
                    else AlvoraCreditConversion.CREATOR.createFromParcel(this),
                    moneyCardsBudgets = readInt().let { size ->
                        ArrayList<MoneyCardsBudgetUi>(size).apply {
                            // Reads exactly the count written before the items, into a list
                            // presized to that count.
                            repeat(size) { add(MoneyCardsBudgetUi.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    cardDeleted = readInt() != 0
                )
            }
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MoneyCardReportUi?> {
            return arrayOfNulls(size = size)
        }
    }
}
