/*
 * Wraps a composable body and a click handler as plain function objects: ContentLambda renders the
 * password-reset dialog description with the user's email inserted, and CuisineClickLambda
 * forwards a tapped cuisine and its position to the dine-in view model.
 */
package app.passwordauth2

import androidx.compose.runtime.Composer
import app.account.ui.PasswordAuthUiState
import app.groceries.ui.ColorTokens
import app.restaurants.dinein2.DineInViewModelBase
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.models.Cuisine
import ralvolor.RalvoLorKt
import app.lambdas.TextComponents
import resources.StringResolver
import app.ui.tokens.DimensionTokens

public class ContentLambda(
    private val state: PasswordAuthUiState
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        // The body runs only when shouldExecute agrees, given whether the low two bits of changed
        // differ from 2 and given bit 0 of changed.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The state's email is the only format argument for the description string, so the
            // resolved text changes whenever that email changes.
            TextComponents.text(
                StringResolver.resolve(R.string.page_password_reset_password_dialog_description, arrayOf<Any>(state.email),
                    composer),
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                RalvoLorKt.regularTextStyle(0, 28, ColorTokens.secondary, DimensionTokens.spacing(14)),
                composer, 0, 0, 131070
            )
        } else {
            // Skipping moves the composer past this group so the content that is already composed
            // stays in place.
            composer.skipToGroupEnd()
        }
    }
}

public class CuisineClickLambda(
    private val viewModel: DineInViewModelBase
) : Function2<Cuisine, Int, Unit> {
    public override fun invoke(cuisine: Cuisine, position: Int) {
        viewModel.onCuisineClick(cuisine, position)
    }
}
