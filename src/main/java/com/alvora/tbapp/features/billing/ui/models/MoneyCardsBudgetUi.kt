/*
 * Holds a budget's type, limit, usage and balance for display, derives a progress ratio from usage
 * and limit, and implements Parcelable by hand. writeToParcel writes the enum name and then three
 * doubles, and the creator reads them back in exactly that order, so both must change together.
 */
package com.alvora.tbapp.features.billing.ui.models

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.max

data class MoneyCardsBudgetUi(
    val type: BudgetType = BudgetType.DAILY,
    val limit: Double = 0.0,
    val usage: Double = 0.0,
    val balance: Double = 0.0
) : Parcelable {

    /**
     * When the limit is 0, full progress is shown.
     */
    fun getUsageProgress(): Float =
        if (limit == 0.0) {
            1.0f
        } else {
            (usage / limit).toFloat()
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoneyCardsBudgetUi> =
            MoneyCardsBudgetUiCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(type.name)
            writeDouble(limit)
            writeDouble(usage)
            writeDouble(balance)
        }
    }

    class MoneyCardsBudgetUiCreator : Parcelable.Creator<MoneyCardsBudgetUi> {
        /**
         * valueOf throws if the stored name no longer matches a BudgetType constant, for example
         * after a constant has been renamed.
         */
        override fun createFromParcel(source: Parcel) =
            MoneyCardsBudgetUi(
                type = BudgetType.valueOf(source.readString()!!),
                limit = source.readDouble(),
                usage = source.readDouble(),
                balance = source.readDouble()
            )

        override fun newArray(size: Int): Array<MoneyCardsBudgetUi?> = arrayOfNulls(size)

    }
}
