/*
 * Content lambda for the user-details update screen. It keeps an UpdateUserDetailsBaseViewModel
 * and a RegisterActions, and each invoke passes both with the composer to
 * UpdateUserDetailsUiKt.UpdateUserDetailsScreen.
 */
package app.accountupdate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import activation.update.UpdateUserDetailsBaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AgreementContentLambda implements Function2 {
    public final UpdateUserDetailsBaseViewModel repository;
    public final RegisterActions state;

    public AgreementContentLambda(UpdateUserDetailsBaseViewModel updateUserDetailsBaseViewModel, RegisterActions registerActions, int i) {
        this.repository = updateUserDetailsBaseViewModel;
        this.state = registerActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        UpdateUserDetailsUiKt.UpdateUserDetailsScreen(this.repository, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
