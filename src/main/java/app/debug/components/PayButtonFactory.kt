/*
 * Builds a PayButton for a context and initializes it with theme and type 1, the pixel corner
 * radius and the allowed payment methods string. A failure during initialize goes to onError and
 * sets hasError, and the button is returned anyway.
 */
package app.debug.components

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton

class PayButtonFactory(
    val radius: Int,
    val allowedMethods: String,
    val onError: Function1<Throwable, Unit>,
    val hasError: MutableState<Boolean>,
) : Function1<Context, PayButton> {
    override fun invoke(ctx: Context): PayButton {
        val payButton = PayButton(ctx)
        runCatching {
            payButton.initialize(
                ButtonOptions.newBuilder()
                    .setButtonTheme(1)
                    .setButtonType(1)
                    .setCornerRadius(radius)
                    .setAllowedPaymentMethods(allowedMethods)
                    .build(),
            )
        }.onFailure { err ->
            onError(err)
            // The composable reads this shared flag and drops the view on its next recomposition.
            hasError.value = true
        }
        return payButton
    }
}
