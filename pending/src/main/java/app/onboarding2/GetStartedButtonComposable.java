package app.onboarding2;

import androidx.compose.runtime.Composer;

import app.calendar.ui.CreditButtonsKt;

import app.groceries.ui.ColorTokens;

import com.alvora.tbapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GetStartedButtonComposable implements Function2 {
    public final Function0 onClick;

    public GetStartedButtonComposable(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Function0 function0 = this.onClick;
            // The click wrapper is rebuilt only when onClick changes or when nothing has been
            // stored yet. Otherwise the stored instance is reused, so the button keeps receiving
            // the same object.
            boolean changed = composer.changed(function0);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ClickForwardLambda(function0, 0);
                composer.updateRememberedValue(remembered);
            }
            CreditButtonsKt.TintedButton((Function0) remembered, true, d3.g_2.c(composer, R.string.page_on_boarding_get_started),
                    yb0.c_2.a(g0.u2_2.h(g0.u2_2.j(g0.p3_2.d(x1.j_2.a_2.a, 1.0f), 0.0f, 0.0f, 0.0f, 40, 7), 16, 0.0f, 2),
                    "getStartedButton"), 0.0f, 0L, null, false, ColorTokens.primaryColor, ColorTokens.onPrimaryColor, 0L, ColorTokens.secondaryColor, composer, 905969712, 48, 1264);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
