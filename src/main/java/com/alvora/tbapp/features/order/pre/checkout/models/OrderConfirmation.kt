/*
 * Holds the result of submitting an order, built by Jackson from JSON and passed between Android
 * components as a Parcelable. Jackson fills fields by their JSON key names, while isActiveOrder
 * and newShoppingCartGuid are marked @JsonIgnore and get values only from code or from a parcel.
 * writeToParcel and ParcelCreator.createFromParcel share one unnamed field sequence, so any field
 * added, removed or reordered must change both in the same way.
 */
package com.alvora.tbapp.features.order.pre.checkout.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.order.post.orderconfirmation.models.PromotionBanner

/**
 * Unknown JSON keys are skipped instead of failing the parse, and on output, nulls and empty
 * strings are left out; the -1 and empty-string defaults apply only when the constructor is given
 * no value.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderConfirmation(
    @JsonProperty("submitedShoppingCartId")
    var submittedCartId: Double?,

    @JsonProperty("orderID")
    var id: Int = -1,

    @JsonProperty("PrivateAddressOrdersCount")
    var privateAddressOrdersCount: Int = -1,

    @JsonProperty("SubmitOrderFailure_PaymentId")
    var submitOrderFailurePaymentId: Int? = -1,

    @JsonProperty("SubmitOrderFailure_PaymentMethod")
    var submitOrderFailurePaymentMethod: Int? = -1,

    @JsonProperty("SubmitOrderFailure_ActionSuggestionType")
    var submitOrderFailureActionSuggestionType: Int? = -1,

    @JsonProperty("SubmitOrderFailure_ActionSuggestionButtonText")
    var submitOrderFailureActionSuggestionButtonText: String? = "",

    @JsonProperty("SubmitOrderFailure_ActionSuggestionText")
    var submitOrderFailureActionSuggestionText: String? = "",

    @JsonProperty("ThreeDsChallengeUrl")
    var threeDsChallengeUrl: String = "",

    @JsonProperty("ErrorText")
    var errorText: String? = "",

    @JsonProperty("NumOfLoyaltyProgramPointsEarned")
    var numOfLoyaltyProgramPointsEarned: Int? = -1,

    @JsonProperty("IsBarcodeOrder")
    var isBarcodeOrder: Boolean = false,

    @JsonIgnore
    var isActiveOrder: Boolean = false,

    @JsonProperty("Barcode")
    var barcode: Barcode? = null,

    @JsonProperty("PromotionBanner")
    var promotionBanner: PromotionBanner? = null,

    @JsonProperty("ArrivalOrderTime")
    var arrivalOrderTime: String = "",

    @JsonProperty("ArrivalOrderDate")
    var arrivalOrderDate: String = "",

    @JsonProperty("PoolGroupId")
    var poolGroupId: String = "",

    @JsonIgnore
    var newShoppingCartGuid: String = ""
) : Parcelable
{
    // Each nullable number or object is written as a presence int, 0 for null and 1 otherwise,
    // followed by the value only when present. For example, a null submittedCartId writes just 0,
    // while 12.0 writes 1 then 12.0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (submittedCartId == null) writeInt(0)
            else {
                writeInt(1)
                writeDouble(submittedCartId!!)
            }
            writeInt(id)
            writeInt(privateAddressOrdersCount)
            if (submitOrderFailurePaymentId == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(submitOrderFailurePaymentId!!)
            }
            if (submitOrderFailurePaymentMethod == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(submitOrderFailurePaymentMethod!!)
            }
            if (submitOrderFailureActionSuggestionType == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(submitOrderFailureActionSuggestionType!!)
            }
            // writeString accepts null, so these nullable strings need no presence flag; the
            // reader takes them back with readString at the same position.
            writeString(submitOrderFailureActionSuggestionButtonText)
            writeString(submitOrderFailureActionSuggestionText)
            writeString(threeDsChallengeUrl)
            writeString(errorText)
            if (numOfLoyaltyProgramPointsEarned == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(numOfLoyaltyProgramPointsEarned!!)
            }
            // Booleans are stored as ints, and the reader treats any non-zero value as true.
            writeInt(if (isBarcodeOrder) 1 else 0)
            writeInt(if (isActiveOrder) 1 else 0)
            if (barcode == null) writeInt(0)
            else {
                writeInt(1)
                // The barcode writes its own fields inline right after the flag, so the reader
                // rebuilds it from that same position with Barcode.CREATOR.
                barcode?.writeToParcel(parcel, flags)
            }
            if (promotionBanner == null) writeInt(0)
            else {
                writeInt(1)
                promotionBanner?.writeToParcel(parcel, flags)
            }
            // These four strings, like threeDsChallengeUrl, have non-null types, and
            // createFromParcel reads them back with !! to match.
            writeString(arrivalOrderTime)
            writeString(arrivalOrderDate)
            writeString(poolGroupId)
            writeString(newShoppingCartGuid)
        }
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderConfirmation> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<OrderConfirmation> {
        /**
         * The arguments are positional, so they follow the constructor's parameter order, and each
         * read consumes the parcel in exactly the order writeToParcel wrote it. Every presence
         * flag is read before its value, and when the flag is 0 the value is skipped.
         */
        override fun createFromParcel(parcel: Parcel): OrderConfirmation {
            return OrderConfirmation(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else Barcode.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PromotionBanner.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        /**
         * Android calls this when it unparcels an array of this type; it returns an array of the
         * requested size with every slot null.
         */
        override fun newArray(size: Int): Array<OrderConfirmation?> {
            return arrayOfNulls(size)
        }
    }
}
