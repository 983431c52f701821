/*
 * Carries what is needed to review one order: the restaurant, the transaction type, the order and
 * review ids, the rank, the text and whether reviewing is enabled. It is passed between Android
 * components as a Parcelable. Each secondary constructor builds it from a different source and
 * fills missing values with empty strings, zeros or false.
 */
package com.alvora.tbapp.features.revieworder.model

import android.os.Parcel
import android.os.Parcelable
import com.alvora.tbapp.features.billing.models.OrderData
import com.alvora.tbapp.features.billing.models.Transaction

data class OrderReviewArgs(var resName: String, var resId: Int,
                           var transactionType: String = "websiteorder", var orderId: Int, var reviewId: Int,
                           var reviewRank: Int = 0, var reviewText: String, var reviewEnabled: Boolean,
                           var transactionId: String = "") : Parcelable {

    /**
     * Reviewing is enabled when adding or editing is not disabled, so it is false only when both
     * are disabled. The transaction id is converted with toString.
     */
    constructor(transaction: Transaction) : this(transaction.resName ?: "", transaction.resId,
            transaction.transactionType.type, transaction.orderId, transaction.reviewId,
            transaction.reviewsRank, transaction.reviewText ?: "",
            !transaction.addReviewDisabled || !transaction.editReviewDisabled, transaction.transactionId.toString())

    /**
     * With no review attached, the review id and rank become 0, the text is empty and
     * reviewEnabled is false. transactionId keeps its default empty string.
     */
    constructor(orderData: OrderData) : this(orderData.restaurantName, orderData.restaurantId,
            orderData.transactionType.type, orderData.orderId, orderData.review?.id ?: 0,
            orderData.review?.rank ?: 0, orderData.review?.text ?: "",
            orderData.review?.enabled ?: false)

    /**
     * Order id, review id and rank are 0, the text is empty and reviewing is always enabled.
     */
    constructor(transactionForReviewResponse: TransactionForReviewResponse) : this(transactionForReviewResponse.restaurantName,
            transactionForReviewResponse.restaurantId, transactionForReviewResponse.transactionType, 0, 0, 0, "", true,
            transactionForReviewResponse.transactionId)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resName)
        parcel.writeInt(resId)
        parcel.writeString(transactionType)
        parcel.writeInt(orderId)
        parcel.writeInt(reviewId)
        parcel.writeInt(reviewRank)
        parcel.writeString(reviewText)
        // The Boolean is stored as an int, 1 or 0, and createFromParcel treats any nonzero value
        // as true.
        parcel.writeInt((if (reviewEnabled) 1 else 0))
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderReviewArgs> {
        override fun createFromParcel(parcel: Parcel): OrderReviewArgs {

            // Reads the values in exactly the order writeToParcel wrote them. The !! relies on
            // every string having been written non-null, which the non-null property types ensure.
            return OrderReviewArgs(parcel.readString()!!, parcel.readInt(),
                    parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readString()!!, (parcel.readInt() != 0),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OrderReviewArgs?> {
            return arrayOfNulls(size)
        }
    }
}
