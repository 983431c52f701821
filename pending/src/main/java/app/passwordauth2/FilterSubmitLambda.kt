/*
 * Adapts two callbacks to function types: FilterSubmitLambda draws the sheet content for a given
 * sheet state during composition, and FieldQueryLambda wraps a field name and query in a
 * FieldQueryChanged event for the update-user-details view model.
 */
package app.passwordauth2

import activation.update.UpdateUserDetailsBaseViewModel
import androidx.compose.runtime.Composer
import app.lambdas.SheetComposables
import app.lambdas.SheetState
import update.presentation.UpdateUserDetailsEvent

public class FilterSubmitLambda(
    private val sheetState: SheetState
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        // This is the same skip check as in the other composable wrappers, so SheetContent runs
        // only when the composer allows it.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            SheetComposables.SheetContent(sheetState, null, null, composer, 0, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

public class FieldQueryLambda(
    private val viewModel: UpdateUserDetailsBaseViewModel
) : Function2<String, String, Unit> {
    public override fun invoke(fieldName: String, query: String) {
        viewModel.onEvent(UpdateUserDetailsEvent.FieldQueryChanged(fieldName, query))
    }
}
