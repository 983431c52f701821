package app.ui;

import androidx.compose.runtime.r_2;

import app.groceries.ui.ColorTokens;

import app.lambdas.TextComponents;

import com.alvora.tbapp.R;

import ralvolor.RalvoLorKt;

import uiresources.StringResolver;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class EnterCodeHintContent implements Function2 {

    public final long color;

    public EnterCodeHintContent(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        int intValue = ((Integer) changed).intValue();
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            String drawText$default = StringResolver.resolve(composerFactory, R.string.page_verification_code_enter_code_hint);
            TextComponents.drawText(drawText$default, null, 0L, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null,
                    RalvoLorKt.regularTextStyle(0, 28, ColorTokens.hintText, this.color),
                    composerFactory, 0, 0, 131070);
        } else {
            composerFactory.H();
        }
        return Unit.INSTANCE;
    }
}
