/*
 * Fields shared by review bodies; subclasses must supply each one except transactionId, which
 * defaults to 0.
 */
package com.alvora.tbapp.features.revieworder.model

abstract class BaseReviewBody {
    open var transactionId: Int = 0
    abstract var resId: Int
    abstract var reviewId: Int
    abstract var ranking: Int
    abstract var comments: String
    abstract var transactionType: String
}
