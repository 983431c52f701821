package com.alvora.tbapp.features.payments.models

import android.os.Parcel
import android.os.Parcelable
import app.billing.selection.ReportScreenType
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator
import com.alvora.tbapp.features.order.post.orderconfirmation.models.OrderPayment
import payments.split.PaymentCardInfo

/**
 * Data class holding payment info.
 *
 * @property paymentMethod Payment method. [PaymentMethod].
 * @property creditCardType Credit card type. Defaults to -1.
 * @property expirationDate Credit card expiration date.
 * @property cardId Credit card id.
 * @property userId User id of the owner of this credit card.
 * @property userName User name of the owner of this credit card.
 * @property cardLastDigits card digits for display.
 * @property sum Sum to pay in this payment.
 * @property assigned Whether or not the user assigned anything to pay to this credit card.
 * @property prepaidBalance Prepaid balance.
 * @property remarks Remarks from the cardOwner.
 * @property paymentMethodDescription Description of the payment method.
 * @property isAlvoraCredit Whether or not this payment is instance of credit.
 * @property eci ECI value from 3-D Secure authentication.
 * @property cavv CAVV value from 3-D Secure authentication.
 * @property googlePayData Model for googlePay credentials.
 * @property googlePayPaymentData [GooglePayPaymentData] Google Pay payment data.
 * @property metadata Payment metadata. See [PaymentMetadata].
 *
 * If you change the properties, update [writeToParcel] and the CREATOR too.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Payment(

        @JsonProperty("PaymentMethod")
        override var paymentMethod: PaymentMethod = PaymentMethod.OTHER,

        @JsonProperty("CreditCardType")
        override var creditCardType: Int = -1,


        @JsonProperty("ExpirationDate")
        var expirationDate: String? = "",

        @JsonProperty("CardId")
        var cardId: String = "",

        @JsonProperty("UserId")
        var userId: Int? = -1,

        @JsonProperty("UserName")
        override var userName: String = "",

        @JsonProperty("CardLastDigits")
        override var cardLastDigits: String = "",

        @JsonProperty("Sum")
        var sum: Double = 0.0,

        @JsonProperty("Assigned")
        var assigned: Boolean = false,

        @JsonProperty("PrepaidBalance")
        var prepaidBalance: Double = 0.0,

        @JsonProperty("Remarks")
        var remarks: String? = "",

        @JsonProperty("PaymentMethodDescription")
        var paymentMethodDescription: String = "",

        @JsonProperty("IsAlvoraCredit")
        override var isAlvoraCredit: Boolean = false,

        @JsonProperty("Eci")
        var eci: String = "",

        @JsonProperty("Cavv")
        var cavv: String = "",

        @JsonProperty("Dstrxid")
        var dstrxid: String = "",

        @JsonProperty("GooglePayData")
        var googlePayData: GooglePayModel? = null,

        @JsonProperty("GooglePayPaymentData")
        var googlePayPaymentData: GooglePayPaymentData? = null,

        @field:JsonIgnore
        var metadata: PaymentMetadata = PaymentMetadata(),

        /*
         * Whether this payment is the selected one.
         */
        @field:JsonIgnore
        var isSelected: Boolean = false

) : Parcelable, PaymentCardInfo {

    // Not part of the parcel or the constructor, so a payment rebuilt from a parcel always has
    // null here.
    override var reportScreenType: ReportScreenType? = null
        private set

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored by name and restored with valueOf, so renaming a PaymentMethod constant breaks
        // reading an existing parcel.
        dest.writeString(paymentMethod.name)
        dest.writeInt(creditCardType)
        dest.writeString(expirationDate)
        dest.writeString(cardId)

        // Nullable userId is written as a presence flag (0 or 1) followed by the value only when
        // present; the reader checks the flag before reading the int.
        val userId = this.userId
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }

        dest.writeString(userName)
        dest.writeString(cardLastDigits)
        dest.writeDouble(sum)
        // Booleans travel as ints; the reader treats any nonzero value as true.
        dest.writeInt(if (assigned) 1 else 0)
        dest.writeDouble(prepaidBalance)
        dest.writeString(remarks)
        dest.writeString(paymentMethodDescription)
        dest.writeInt(if (isAlvoraCredit) 1 else 0)
        dest.writeString(eci)
        dest.writeString(cavv)
        dest.writeString(dstrxid)
        // Same presence-flag scheme: 1 followed by the nested object's own fields, or a lone 0
        // when it is null.
        googlePayData?.let {
            dest.writeInt(1)
            googlePayData?.writeToParcel(dest, flags)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        googlePayPaymentData?.let {
            dest.writeInt(1)
            googlePayPaymentData?.writeToParcel(dest, flags)
        } ?: kotlin.run {
            dest.writeInt(0)
        }

        // Metadata is never null, so it is written without a flag and read back unconditionally.
        metadata.writeToParcel(dest, flags)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = ParcelCreator()
    }

    // Only these fields come from the order; the rest, including cardId, keep their defaults.
    constructor(source: OrderPayment) : this() {
        paymentMethod = PaymentMethod.convert(source.paymentMethod)
        // Stores the enum ordinal, so reordering CreditCardType constants changes the stored
        // number.
        creditCardType = CreditCardType.convert(source.creditCardType).ordinal
        sum = source.paymentValue
        cardLastDigits = source.cardLastDigits
        isAlvoraCredit = source.isAlvoraCredit
    }

    // Safe to pair with equals because equal payments always share the same cardId.
    override fun hashCode(): Int {
        return cardId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Payment) {
            // Equality compares only ids, sum and three metadata fields, so two payments that
            // differ in method, card details or selection still count as equal.
            other.userId == userId &&
                    other.cardId == cardId &&
                    other.sum == sum &&
                    other.metadata.paymentState == metadata.paymentState &&
                    other.metadata.suggestion == metadata.suggestion &&
                    other.metadata.userInputSum == metadata.userInputSum
        } else {
            false
        }
    }

    // Lists every constructor property by hand, so a new property must be added here too;
    // reportScreenType is left out.
    override fun toString(): String {
        return "Payment(" +
                "paymentMethod=$paymentMethod, " +
                "creditCardType=$creditCardType, " +
                "expirationDate=$expirationDate, " +
                "cardId=$cardId, " +
                "userId=$userId, " +
                "userName=$userName, " +
                "cardLastDigits=$cardLastDigits, " +
                "sum=$sum, " +
                "assigned=$assigned, " +
                "prepaidBalance=$prepaidBalance, " +
                "remarks=$remarks, " +
                "paymentMethodDescription=$paymentMethodDescription, " +
                "isAlvoraCredit=$isAlvoraCredit, " +
                "eci=$eci, " +
                "cavv=$cavv, " +
                "dstrxid=$dstrxid, " +
                "googlePayData=$googlePayData, " +
                "googlePayPaymentData=$googlePayPaymentData, " +
                "metadata=$metadata, " +
                "isSelected=$isSelected" +
                ")"
    }

    class ParcelCreator : Parcelable.Creator<Payment> {
        /**
         * Reads fields in exactly the order writeToParcel writes them, so any change there must be
         * mirrored here. The non-null assertions hold because those strings are always written
         * from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): Payment = Payment(

                PaymentMethod.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0 ) null else GooglePayModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0 ) null else parcelableCreator<GooglePayPaymentData>().createFromParcel(parcel),
                PaymentMetadata.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
    }
}
