/*
 * Holds a money card read from JSON and passes it between Android components as a Parcelable, also
 * exposing it through PaymentCardInfo. Jackson maps the capitalized keys to constructor fields and
 * ignores unknown keys. The interface members are derived from those fields when the object is
 * built. writeToParcel and CREATOR.createFromParcel must handle fields in the same order, with an
 * int flag telling whether the optional conversion follows.
 */
package com.alvora.tbapp.features.mobilepayment.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.billing.models.AlvoraCreditConversion
import com.alvora.tbapp.features.payments.models.PaymentMethod
import payments.split.PaymentCardInfo
import app.billing.selection.ReportScreenType

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MobilePaymentMoneyCard(
    @JsonProperty("Id") val moneyCardId: String,
    @JsonProperty("FullNumber") val cardFullNumber: String,
    @JsonProperty("Balance") val balance: Double,
    @JsonProperty("IsAlvoraCredit") val isAlvoRaCredit: Boolean,
    @JsonProperty("IconUrl") val iconUrl: String,
    @JsonProperty("AlvoraCreditConversion") val alvoraCreditConversion: AlvoraCreditConversion? = null,
    val showFullCardNumber: Boolean,
    val isSelected: Boolean = false
) : PaymentCardInfo, Parcelable {

    override var creditCardType: Int? = null
    /**
     * Keeps the last four characters, so "12345678" gives "5678". A cardFullNumber shorter than
     * four characters makes substring throw during construction.
     */
    override val cardLastDigits: String = cardFullNumber.substring(cardFullNumber.length - 4, cardFullNumber.length)
    override val reportScreenType: ReportScreenType.MobilePaymentScreenType = ReportScreenType.MobilePaymentScreenType
    override val paymentMethod: PaymentMethod = PaymentMethod.MONEY_CARD
    override val isAlvoraCredit: Boolean = isAlvoRaCredit

    /**
     *  MobilePaymentMoneyCard
     *  has no userName concept
     */
    override var userName: String? = null
        private set

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(moneyCardId)
        writeString(cardFullNumber)
        writeDouble(balance)
        writeInt(if (isAlvoRaCredit) 1 else 0)
        writeString(iconUrl)
        // Writes 1 and then the conversion's own parcel data, or writes only 0 when it is null.
        // createFromParcel reads this flag first and calls AlvoraCreditConversion.CREATOR only
        // when the flag is not 0.
        alvoraCreditConversion?.let {
            writeInt(1)
            alvoraCreditConversion.writeToParcel(dest, flags)
        } ?: writeInt(0)
        writeInt(if (showFullCardNumber) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MobilePaymentMoneyCard> {
        override fun createFromParcel(parcel: Parcel): MobilePaymentMoneyCard = with(parcel) {
            MobilePaymentMoneyCard(
                moneyCardId = readString()!!,
                cardFullNumber = readString()!!,
                balance = readDouble(),
                isAlvoRaCredit = readInt() != 0,
                iconUrl = readString()!!,
                alvoraCreditConversion = if (readInt() == 0) null else AlvoraCreditConversion.CREATOR.createFromParcel(
                    parcel
                ),
                showFullCardNumber = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MobilePaymentMoneyCard?> {
            return arrayOfNulls(size)
        }
    }
}
