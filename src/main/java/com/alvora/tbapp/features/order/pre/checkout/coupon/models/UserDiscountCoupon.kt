/*
 * Holds one user coupon that Jackson reads from JSON, skipping unknown fields and leaving empty
 * values out when writing. The availability checks combine the server's validity flag, the
 * validTill and validFrom date strings, and the usage counts. toCouponItem turns the coupon into a
 * list row. writeToParcel and CouponParcelCreator use a hand-ordered layout, so the two must read
 * and write the fields in the same order.
 */
package com.alvora.tbapp.features.order.pre.checkout.coupon.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import couponitems.CouponItem
import org.joda.time.format.DateTimeFormat
import java.text.SimpleDateFormat
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UserDiscountCoupon(
    @JsonProperty("CouponId")
    var id: Int?,
    @JsonProperty("CouponCode")
    var code: String? = "",
    @JsonProperty("CouponSubHeaderLine1")
    var subHeaderLine1: String? = "",
    @JsonProperty("CouponSubHeaderLine2")
    var subHeaderLine2: String? = "",
    @JsonProperty("IsCouponValid")
    var isValid: Boolean = false,
    @JsonProperty("CouponFormattedValidityString")
    var formattedValidityString: String? = "",
    @JsonProperty("DiscountValueType")
    var discountValueType: String? = "",
    @JsonProperty("DiscountValue")
    var discountValue: Int,
    @JsonProperty("NTimesPerUserLimitation")
    var nTimesPerUserLimitation: Int?,
    @JsonProperty("ValidTill")
    var validTill: String? = "",
    @JsonProperty("ValidFrom")
    var validFrom: String? = "",
    @JsonProperty("couponSource")
    var couponSource: CouponSource = CouponSource.User,
    @JsonProperty("IsCouponActive")
    var isActive: Boolean = false,
    @JsonProperty("NumberOfUsages")
    var numberOfUsages: Int?,
    @JsonProperty("RestrictedRestaurants")
    var restrictedRestaurants: List<RestrictedRestaurant>? = emptyList(),
    @JsonProperty("StartOrderURL")
    var startOrderURL: String? = "",
    @JsonProperty("CouponLimitationsFormattedText")
    var limitationsFormattedText: String? = ""
) : Parcelable {

    /**
     * Joins subHeaderLine1 and limitationsFormattedText, putting "<br/>" between them only when
     * both are present. For example, "10% off" and "Min order 50" give "10% off<br/>Min order 50",
     * while limitations alone come back with no leading break.
     */
    val formattedInfo: String
        get() {
            return StringBuilder().apply {
                if (!subHeaderLine1.isNullOrEmpty()) {
                    append(subHeaderLine1)
                }
                if (!limitationsFormattedText.isNullOrEmpty()) {
                    // This isNotEmpty is the builder's own, so it is true only when subHeaderLine1
                    // was appended above.
                    if (isNotEmpty()) {
                        append("<br/>")
                    }

                    append(limitationsFormattedText)
                }
            }.toString()
        }

    /**
     * isActive and validFrom play no part here; only the server flag, the end date and the
     * per-user limit decide.
     */
    fun isAvailableToUse(): Boolean {
        return isValid && !isExpired() && !isFullyUsed()
    }

    fun isCreditDiscount(): Boolean {
        return discountValueType == CREDIT_DISCOUNT_TYPE
    }

    fun isPercentDiscount(): Boolean {
        return discountValueType == PERCENT_DISCOUNT_TYPE
    }

    /**
     * Today is formatted to the same day pattern and parsed back, so both sides sit at midnight. A
     * coupon whose validTill is today therefore stays unexpired for that whole day. A null
     * validTill never expires.
     */
    fun isExpired(): Boolean {
        if (validTill == null) return false
        val current = SimpleDateFormat(DATE_PATTERN).format(Date())

        val formatter = DateTimeFormat.forPattern(DATE_PATTERN)
        val end = formatter.parseDateTime(validTill!!)
        val now = formatter.parseDateTime(current)

        // Compares the instants in milliseconds
        return end.millis < now.millis
    }

    /**
     * Unlike isExpired, this compares the start midnight with the current instant, so a start day
     * of today already counts as valid. A null validFrom returns false.
     */
    fun isDuringValidPeriod(): Boolean {
        if (validFrom == null) return false
        val start = DateTimeFormat.forPattern(DATE_PATTERN).parseDateTime(validFrom!!)
        return start.millis < System.currentTimeMillis()
    }

    /**
     * A null or zero limit means unlimited, so the coupon is never fully used. With limit 3,
     * usages 3 gives true, and usages 2 gives false.
     */
    fun isFullyUsed(): Boolean {
        val usages = numberOfUsages ?: 0
        val limitation = nTimesPerUserLimitation ?: 0
        return limitation > 0 && (limitation - usages) == 0
    }

    /**
     * This is true while uses remain. With limit 3 and usages 1, two remain, so it returns true.
     */
    fun isLimited(): Boolean {
        val usages = numberOfUsages ?: 0
        val limitation = nTimesPerUserLimitation ?: 0
        return limitation > 0 && (limitation - usages) > 0
    }

    /**
     * This depends only on a positive limit, whatever the usage count.
     */
    fun isRecurringDiscount(): Boolean {
        return (nTimesPerUserLimitation ?: 0) > 0
    }

    /**
     * A null code or type becomes the text "null" through toString. The item is marked selected
     * when code equals selectedCoupon.
     */
    fun toCouponItem(selectedCoupon: String?): CouponItem {
        return CouponItem(
            code.toString(),
            discountValue.toString(),
            discountValueType.toString(),
            code == selectedCoupon,
            couponSource
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int and the list are written as a 0/1 presence flag followed by the value.
     * Booleans go out as 1/0 and couponSource as its enum name. Any change here must be mirrored
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id!!)
            }
            writeString(code)
            writeString(subHeaderLine1)
            writeString(subHeaderLine2)
            writeInt(if (isValid) 1 else 0)
            writeString(formattedValidityString)
            writeString(discountValueType)
            writeInt(discountValue)

            if (nTimesPerUserLimitation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(nTimesPerUserLimitation!!)
            }

            writeString(validTill)
            writeString(validFrom)
            writeString(couponSource.name)
            writeInt(if (isActive) 1 else 0)

            if (numberOfUsages == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(numberOfUsages!!)
            }

            if (restrictedRestaurants == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the elements so that the reader knows how many
                // RestrictedRestaurant entries to read.
                writeInt(restrictedRestaurants!!.size)
                restrictedRestaurants!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }

            writeString(startOrderURL)
            writeString(limitationsFormattedText)
        }
    }

    companion object {
        /**
         * isExpired and isDuringValidPeriod both parse the date strings with this pattern.
         */
        private const val DATE_PATTERN = "dd/MM/yyyy"
        private const val CREDIT_DISCOUNT_TYPE = "Amount"
        private const val PERCENT_DISCOUNT_TYPE = "Percent"
        @JvmField
        val CREATOR: Parcelable.Creator<UserDiscountCoupon> = CouponParcelCreator()
    }

    class CouponParcelCreator : Parcelable.Creator<UserDiscountCoupon> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so this list must follow
         * writeToParcel's sequence. Each flag is read first, and the value only when the flag is
         * non-zero. couponSource throws if the stored name is null or not a CouponSource constant.
         */
        override fun createFromParcel(source: Parcel): UserDiscountCoupon {
            return UserDiscountCoupon(
                id = if (source.readInt() == 0) null else source.readInt(),
                code = source.readString(),
                subHeaderLine1 = source.readString(),
                subHeaderLine2 = source.readString(),
                isValid = source.readInt() != 0,
                formattedValidityString = source.readString(),
                discountValueType = source.readString(),
                discountValue = source.readInt(),
                nTimesPerUserLimitation = if (source.readInt() == 0) null else source.readInt(),
                validTill = source.readString(),
                validFrom = source.readString(),
                couponSource = CouponSource.valueOf(source.readString()!!),
                isActive = source.readInt() != 0,
                numberOfUsages = if (source.readInt() == 0) null else source.readInt(),
                restrictedRestaurants = if (source.readInt() == 0) null else {
                    // The list is sized up front from the count written before the elements.
                    val size = source.readInt()
                    ArrayList<RestrictedRestaurant>(size).also { list ->
                        repeat(size) {
                            list.add(RestrictedRestaurant.CREATOR.createFromParcel(source))
                        }
                    }
                },
                startOrderURL = source.readString(),
                limitationsFormattedText = source.readString()
            )
        }

        /**
         * Returns an empty array of the requested size, as the Parcelable contract requires.
         */
        override fun newArray(size: Int): Array<UserDiscountCoupon?> = arrayOfNulls(size)
    }
}
