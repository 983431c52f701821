/*
 * Gathers composables for a drop-down style field and Koin definitions. DialogContent chooses one
 * of the two composables by mode. Each definition builds its object by resolving every constructor
 * argument from the scope.
 */
package app.checkout

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payments.existing.viewmodels.ExistingPaymentsViewModel
import app.groceries.ui.ColorTokens
import app.payments.usecases.PaymentAllocationUseCase
import app.payments.usecases.PaymentsUpdater

object ViewModelFactories {
    /**
     * A disabled, non-error outlined text field container with corners rounded at 4 percent.
     * remember keeps one interaction source across recompositions.
     */
    val surfaceComposable: @Composable () -> Unit = {
        OutlinedTextFieldDefaults.Container(
            enabled = false,
            isError = false,
            interactionSource = remember { MutableInteractionSource() },
            shape = RoundedCornerShape(4),
        )
    }

    /**
     * A 14 dp drop-down arrow tinted with the icon token. The null content description leaves it
     * out of accessibility.
     */
    val hintComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_drop_down),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = ColorTokens.iconTint,
        )
    }

    /** The two above as the content of a composable lambda: 0 the outlined box, any other the arrow. */
    class DialogContent(private val mode: Int) : (Composer, Int) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(composer: Composer, changed: Int) =
            ((if (mode == 0) ViewModelFactories.surfaceComposable else ViewModelFactories.hintComposable) as (Composer, Int) -> Unit)(composer, changed)
    }
}

/**
 * Each get() resolves one argument by type from the scope, so a PaymentAllocationUseCase is bound
 * as the PaymentsUpdater. The parameters holder is not used.
 */
val paymentsUpdaterDefinition: Scope.(ParametersHolder) -> PaymentsUpdater = {
    PaymentAllocationUseCase(get(), get(), get(), get())
}

val existingPaymentsViewModelDefinition: Scope.(ParametersHolder) -> ExistingPaymentsViewModel = {
    ExistingPaymentsViewModel(get(), get(), get(), get(), get(), get())
}
