package order.repository.coroutines

import app.flowstate.Result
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
import order.repository.OrderRepository
import payments.threeds.SubmitOrderPaymentsError
import payments.threeds.ThreeDsChallengeError

internal class SubmitOrderCoroutine(private val repository: OrderRepository, private val orderId: Int) {
    suspend operator fun invoke(): Result<OrderConfirmation> {
        // Without a stored user, this fails before any network call is made.
        val user = repository.userDataSource.getUser() ?: return Result.Failed(FallbackException())

        val response = withContext(repository.dispatchers.io) {
            repository.submitOrderApi.submitOrder(
                "he-IL",
                LanguageSettings.get(),
                OrderBody(
                    shoppingCartGuid = repository.shoppingCart.getGuid(),
                    userId = user.encryptedID ?: "",
                    payments = repository.paymentRepository.getPayments().filterActivePayments().filter { it.sum > 0 },
                    isPendingOrder = repository.isSubmitPending,
                    encryptedOrderId = orderId.toString()
                )
            )
        }

        if (!response.isSuccessfulResponse()) {
            // A failed response is passed through as its own Result, and the body is never read.
            return response.toResult()
        }

        // The cast depends on the isSuccessfulResponse check above having passed.
        val body = (response as ApiResponse.Success<BaseResponse>).value
        // The data is converted before checking success because the failure fields are read from
        // it as well.
        val orderConfirmation = repository.objectMapper.convertValue(body.data, OrderConfirmation::class.java)

        return if (body.success) {
            // A failed submit leaves isSubmitPending unchanged.
            repository.isSubmitPending = false
            orderConfirmation.newShoppingCartGuid = body.shoppingCartGuid
            Result.Success(orderConfirmation)
        } else {
            // Suggestion type 7 asks for a 3-D Secure challenge
            if (orderConfirmation.submitOrderFailureActionSuggestionType == 7) {
                Result.Failed(ThreeDsChallengeError(orderConfirmation.threeDsChallengeUrl))
            } else {
                // Missing failure fields default to 0 or an empty string.
                Result.Failed(
                    SubmitOrderPaymentsError(
                        paymentId = orderConfirmation.submitOrderFailurePaymentId ?: 0,
                        errorText = orderConfirmation.errorText ?: "",
                        actionSuggestionType = orderConfirmation.submitOrderFailureActionSuggestionType ?: 0,
                        actionSuggestionText = orderConfirmation.submitOrderFailureActionSuggestionText ?: "",
                        isOtlAccountLinkingSupported = UserEnabledFeatures.DISABLE_OTL_MANAGEMENT.value !in user.enabledFeatures && user.isCompanyUser
                    )
                )
            }
        }
    }
}
