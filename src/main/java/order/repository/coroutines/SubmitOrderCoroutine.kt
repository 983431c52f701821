/*
 * Submits the current shopping cart as an order and maps the outcome to a Result2 of
 * OrderConfirmation. It needs a stored user, then builds the body from the cart guid, the filtered
 * payments and the cutlery flag, and posts it on the IO dispatcher. An unsuccessful response is
 * returned as its Failed result. A body whose success flag is false becomes either a 3-D Secure
 * challenge error or a payments error, both read from the decoded confirmation.
 */
package order.repository.coroutines

import app.flowstate.Result2
import app.errors5.FallbackException
import app.extensions.toResult
import app.language.LanguageSettings
import app.network.ApiResponse
import app.responses.isSuccessfulResponse
import app.savedstate.filterActivePayments
import com.alvora.network.models.BaseResponse
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import com.alvora.tbapp.features.order.models.OrderBody
import com.alvora.tbapp.features.order.pre.checkout.models.OrderConfirmation
import kotlinx.coroutines.withContext
import payments.threeds.SubmitOrderPaymentsError
import payments.threeds.ThreeDsChallengeError

internal class SubmitOrderCoroutine(private val repository: OrderRepositoryImpl, private val orderId: Int) {
    suspend operator fun invoke(): Result2<OrderConfirmation> {
        // Without a user no request is sent at all.
        val user = repository.userDataSource.getUser() ?: return Result2.Failed(FallbackException())

        val response = withContext(repository.dispatchers.io) {
            // Only active payments with a positive sum are sent, so zero-amount entries are
            // dropped from the body.
            repository.submitOrderApi.submitOrder(
                "he-IL",
                LanguageSettings.languageCode,
                OrderBody(
                    shoppingCartGuid = repository.shoppingCartRepository.getShoppingCartGuid(),
                    encryptedUserId = user.encryptedID ?: "",
                    payments = repository.paymentsRepository.payments.filterActivePayments().filter { it.sum > 0 },
                    doNotWantCutlery = !repository.isCutleryNeeded,
                    resId = orderId.toString()
                )
            )
        }

        if (!response.isSuccessfulResponse()) {
            // The body is never decoded on this path.
            return response.toResult() as Result2.Failed
        }

        val body = (response as ApiResponse.Success<BaseResponse>).data
        // Conversion happens before checking success because both branches read fields of the
        // confirmation.
        val orderConfirmation = repository.objectMapper.convertValue(body.data, OrderConfirmation::class.java)

        return if (body.success) {
            // The pending flag is cleared only on success and keeps its value on every failure
            // path.
            repository.isSubmitPending = false
            // The new cart guid comes from the response envelope, not from the converted data.
            orderConfirmation.newShoppingCartGuid = body.shoppingCartGuid
            Result2.Success(orderConfirmation)
        } else {
            // Suggestion type 7 asks for a 3-D Secure challenge
            if (orderConfirmation.submitOrderFailureActionSuggestionType == 7) {
                Result2.Failed(ThreeDsChallengeError(orderConfirmation.threeDsChallengeUrl))
            } else {
                // Missing failure fields fall back to 0 or empty text. Linking is allowed only for
                // company users whose enabled features lack DISABLE_OTL_MANAGEMENT.
                Result2.Failed(
                    SubmitOrderPaymentsError(
                        paymentId = orderConfirmation.submitOrderFailurePaymentId ?: 0,
                        errorText = orderConfirmation.errorText ?: "",
                        errorType = orderConfirmation.submitOrderFailureActionSuggestionType ?: 0,
                        suggestionText = orderConfirmation.submitOrderFailureActionSuggestionText ?: "",
                        canLinkCCToMoneyCard = UserEnabledFeatures.DISABLE_OTL_MANAGEMENT.value !in user.enabledFeatures && user.isCompanyUser
                    )
                )
            }
        }
    }
}
