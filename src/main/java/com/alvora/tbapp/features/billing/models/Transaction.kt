/*
 * Holds one past billing transaction and carries it in three ways: Jackson builds it from JSON,
 * Android's Parcel moves it between components, and mapToOrderHistoryDetails turns it into an
 * OrderHistoryDetails. Jackson ignores unknown JSON keys, and any key that is missing keeps its
 * constructor default, so orderId stays -1 and the strings stay empty. writeToParcel and
 * ParcelCreator.createFromParcel must handle the fields in the same order and with the same types,
 * because a parcel has no field names. A field added to the constructor has to be added to both
 * methods at the same position.
 */
package com.alvora.tbapp.features.billing.models

import android.os.Parcel
import android.os.Parcelable
import norsara.com.annotations.annotations.GencyclerModel
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import app.extensions.formatTimestamp
import kotlin.jvm.JvmField

/**
 * [isAlvoraCredit] tells whether the past order was paid with the app's credit funds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Transaction(
	@JsonProperty("OrderID") val orderId: Int = -1,
	@JsonProperty("ResId") val resId: Int = 0,
	@JsonProperty("ResName") val resName: String = "",
	@JsonProperty("ResLogoUrl") val logoUrl: String? = null,
	@JsonProperty("ReviewId") val reviewId: Int = 0,
	@JsonProperty("ReviewText") val reviewText: String = "",
	@JsonProperty("ReviewDate") val reviewDate: String = "",
	@JsonProperty("ReviewRank") val reviewsRank: Int = 0,
	@JsonProperty("TransactionAmount") val transactionAmount: Double = 0.0,
	@JsonProperty("ReviewTransactionId") var reviewTransId: Int = 0,
	@JsonProperty("TransactionId") var transactionId: Int = 0,
	@JsonProperty("CardId") var cardId: Int = 0,
	@JsonProperty("TransactionType") val transactionType: TransactionType = TransactionType.UNKNOWN,
	@JsonProperty("TransactionDate") var transactionDate: String? = null,
	@JsonProperty("PaymentMethod") var paymentMethod: String = "",
	@JsonProperty("CardSuffix") val cardSuffix: String = "",
	@JsonProperty("DocumentUrl") val docURL: String? = null,
	@JsonProperty("AddReviewDisabled") val addReviewDisabled: Boolean = false,
	@JsonProperty("EditReviewDisabled") val editReviewDisabled: Boolean = false,
	@JsonProperty("isBarCodeOrder") val isBarCodeOrder: Boolean = false,
	@JsonProperty("IsAlvoraCredit") val isAlvoraCredit: Boolean = false,
	@JsonProperty("OrderStatus") var orderStatus: Int = 0,
) : Parcelable, GencyclerModel {

	// Passes the raw, possibly null, transactionDate straight to formatTimestamp, so any handling
	// of null or badly formed dates is up to that extension.
	fun createDisplayDate(): String = transactionDate.formatTimestamp()

	// Returning 0 means the parcel holds no file descriptors, which is true because only
	// primitives and strings are written.
	override fun describeContents(): Int {
		return 0
	}

	// The write order here is the read order in createFromParcel: 12 ints, one double and strings
	// in between, then the flags and orderStatus last.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeInt(orderId)
			writeInt(resId)
			writeString(resName)
			writeString(logoUrl)
			writeInt(reviewId)
			writeString(reviewText)
			writeString(reviewDate)
			writeInt(reviewsRank)
			writeDouble(transactionAmount)
			writeInt(reviewTransId)
			writeInt(transactionId)
			writeInt(cardId)
			// The enum is sent by its constant name and read back with valueOf, so renaming a
			// TransactionType constant changes what this parcel contains.
			writeString(transactionType.name)
			writeString(transactionDate)
			writeString(paymentMethod)
			writeString(cardSuffix)
			writeString(docURL)
			// Each Boolean is written as 1 or 0, and createFromParcel reads it back with != 0, so
			// a true flag comes back true.
			writeInt(if (addReviewDisabled) 1 else 0)
			writeInt(if (editReviewDisabled) 1 else 0)
			writeInt(if (isBarCodeOrder) 1 else 0)
			writeInt(if (isAlvoraCredit) 1 else 0)
			writeInt(orderStatus)
		}
	}

	// Android finds the creator through a static field named CREATOR, and @JvmField exposes this
	// property as that field.
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Transaction> = ParcelCreator()
	}

	class ParcelCreator : Parcelable.Creator<Transaction> {
		override fun createFromParcel(parcel: Parcel): Transaction {
			val orderId = parcel.readInt()
			val resId = parcel.readInt()
			val resName = parcel.readString()
			val logoUrl = parcel.readString()
			val reviewId = parcel.readInt()
			val reviewText = parcel.readString()
			val reviewDate = parcel.readString()
			val reviewsRank = parcel.readInt()
			val txnAmount = parcel.readDouble()
			val reviewTxnId = parcel.readInt()
			val txnId = parcel.readInt()
			val cardId = parcel.readInt()
			// The name was written from a non-null enum, so the read string is not null, and
			// valueOf throws IllegalArgumentException for a name that is not a TransactionType
			// constant.
			val txnType = TransactionType.valueOf(parcel.readString()!!)
			val txnDate = parcel.readString()
			val pMethod = parcel.readString()
			val cardSuffix = parcel.readString()
			val docUrl = parcel.readString()
			val addReviewDisabled = parcel.readInt() != 0
			val editReviewDisabled = parcel.readInt() != 0
			val isBarCodeOrder = parcel.readInt() != 0
			val isAlvoraCredit = parcel.readInt() != 0
			val orderStatus = parcel.readInt()
			// The !! applies only to the non-nullable String properties, which writeToParcel
			// always wrote from non-null values; logoUrl, transactionDate and docURL stay
			// nullable.
			return Transaction(
				orderId = orderId,
				resId = resId,
				resName = resName!!,
				logoUrl = logoUrl,
				reviewId = reviewId,
				reviewText = reviewText!!,
				reviewDate = reviewDate!!,
				reviewsRank = reviewsRank,
				transactionAmount = txnAmount,
				reviewTransId = reviewTxnId,
				transactionId = txnId,
				cardId = cardId,
				transactionType = txnType,
				transactionDate = txnDate,
				paymentMethod = pMethod!!,
				cardSuffix = cardSuffix!!,
				docURL = docUrl,
				addReviewDisabled = addReviewDisabled,
				editReviewDisabled = editReviewDisabled,
				isBarCodeOrder = isBarCodeOrder,
				isAlvoraCredit = isAlvoraCredit,
				orderStatus = orderStatus,
			)
		}

		/**
		 * Fills the array with nulls, and Android then places each object it reads into a slot.
		 */
		override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
	}

	/**
	 * The review flag is inverted: addReviewDisabled true gives isEnableInsertReview false. A null
	 * transactionDate becomes an empty orderDate.
	 */
	fun mapToOrderHistoryDetails(): OrderHistoryDetails = OrderHistoryDetails(
		resName = this.resName,
		resId = this.resId,
		orderId = this.orderId,
		reviewId = this.reviewId,
		reviewRank = this.reviewsRank,
		reviewText = this.reviewText,
		isEnableInsertReview = !this.addReviewDisabled,
		orderDate = this.transactionDate.orEmpty(),
		orderPrice = this.transactionAmount,
		isEditReviewDisabled = this.editReviewDisabled
	)
}
