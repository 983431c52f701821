/*
 * Holds a money card's limits, usage, balances and display flags, read from JSON by Jackson and
 * passed between Android components as a Parcelable. Jackson fills the constructor from the named
 * JSON keys. writeToParcel and CREATOR flatten the same fields into a parcel and rebuild them by
 * position, so both must list the fields in one order. The class also serves as a PaymentCardInfo
 * whose payment method and report screen are fixed to the money card kind.
 */
package com.alvora.tbapp.features.billing.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.payments.models.PaymentMethod
import app.billing.selection.ReportScreenType
import payments.split.PaymentCardInfo

/**
 * Unknown JSON keys are dropped on read, and on write any null or empty values, such as a blank
 * card suffix, are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MoneycardReport(
    @JsonProperty("MoneycardID") val moneycardID: Int = 0,
    @JsonProperty("MonthlyLimit") val monthlyLimit: Double = 0.0,
    @JsonProperty("DailyLimit") val dailyLimit: Double = 0.0,
    @JsonProperty("WeeklyLimit") val weeklyLimit: Double = 0.0,
    @JsonProperty("CheckDailyLimit") val checkDailyLimit: Boolean = false,
    @JsonProperty("CheckMonthlyLimit") val checkMonthlyLimit: Boolean = false,
    @JsonProperty("CardSuffix") val cardSuffix: String = "",
    @JsonProperty("DailyUsage") val dailyUsage: Double = 0.0,
    @JsonProperty("WeeklyUsage") val weeklyUsage: Double = 0.0,
    @JsonProperty("MonthlyUsage") val monthlyUsage: Double = 0.0,
    @JsonProperty("DailyBalance") val dailyBalance: Double = 0.0,
    @JsonProperty("WeeklyBalance") val weeklyBalance: Double = 0.0,
    @JsonProperty("MonthlyBalance") val monthlyBalance: Double = 0.0,
    @JsonProperty("CardDeleted") val cardDeleted: Boolean = false,
    @JsonProperty("HideDailyLimit") val hideDailyLimit: Boolean = false,
    @JsonProperty("ShowWeeklyLimit") val showWeeklyLimit: Boolean = false,
    @JsonProperty("HideMonthlyLimit") val hideMonthlyLimit: Boolean = false,
    @JsonProperty("IsPrepaid") val isPrepaid: Boolean = false,
    @JsonProperty val encryptedMoneycardID: String = "",
    @JsonProperty("IsAlvoraCredit") override val isAlvoraCredit: Boolean = false,
    @JsonProperty("AlvoraCreditConversion") val alvoraCreditConversion: AlvoraCreditConversion? = null,
) : PaymentCardInfo, Parcelable {
    // These body properties sit outside the constructor, so they are not parcelled and not part of
    // equals or copy, and each new instance sets them afresh.
    override val paymentMethod: PaymentMethod = PaymentMethod.MONEY_CARD
    override val reportScreenType: ReportScreenType.MoneyCardScreenType =
        ReportScreenType.MoneyCardScreenType
    // Mutable, and null on every new instance, including one rebuilt from a parcel.
    override var creditCardType: Int? = null
    // Takes the value of cardSuffix once, when the instance is built.
    override val cardLastDigits = cardSuffix
    override val userName: String? = null

    override fun describeContents() = 0
    // Writes each constructor field in declaration order, with booleans as ints 1 or 0, since
    // createFromParcel reads them back with != 0.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.let {
        it.writeInt(this.moneycardID)
        it.writeDouble(this.monthlyLimit)
        it.writeDouble(this.dailyLimit)
        it.writeDouble(this.weeklyLimit)
        it.writeInt(if (this.checkDailyLimit) 1 else 0)
        it.writeInt(if (this.checkMonthlyLimit) 1 else 0)
        it.writeString(this.cardSuffix)
        it.writeDouble(this.dailyUsage)
        it.writeDouble(this.weeklyUsage)
        it.writeDouble(this.monthlyUsage)
        it.writeDouble(this.dailyBalance)
        it.writeDouble(this.weeklyBalance)
        it.writeDouble(this.monthlyBalance)
        it.writeInt(if (this.cardDeleted) 1 else 0)
        it.writeInt(if (this.hideDailyLimit) 1 else 0)
        it.writeInt(if (this.showWeeklyLimit) 1 else 0)
        it.writeInt(if (this.hideMonthlyLimit) 1 else 0)
        it.writeInt(if (this.isPrepaid) 1 else 0)
        it.writeString(this.encryptedMoneycardID)
        it.writeInt(if (this.isAlvoraCredit) 1 else 0)
        // A leading int marks presence: 0 means null, and 1 is followed by the nested object's own
        // parcel data.
        if (this.alvoraCreditConversion == null) it.writeInt(0) else {
            it.writeInt(1)
            this.alvoraCreditConversion.writeToParcel(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MoneycardReport> {
            // Arguments are passed by position, so each read must match the order in
            // writeToParcel, and one mismatch shifts every later field.
            override fun createFromParcel(source: Parcel): MoneycardReport = source.run {
                // The last argument reads the presence int first and parses the nested conversion
                // only when it is nonzero.
                MoneycardReport(
                    readInt(),
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readInt() != 0,
                    readInt() != 0,
                    readString()!!,
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readString()!!,
                    readInt() != 0,
                    if (readInt() == 0) null
                    else AlvoraCreditConversion.CREATOR.createFromParcel(source)
                )
            }

            // Returns an array of nulls for the caller to fill.
            override fun newArray(size: Int): Array<MoneycardReport?> = arrayOfNulls(size)
        }
    }
}
