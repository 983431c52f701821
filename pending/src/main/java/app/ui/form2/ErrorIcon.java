package app.ui.form2;

import androidx.compose.runtime.r_2;

import app.lambdas.f3_2;
import app.lambdas.ha_2;
import app.lambdas.i3_2;

import je0.Unit;

import ve0.Function2;

/**
 * Draws the error alert drawable, tinted with the theme's w colour, only when isError is true.
 * Otherwise it draws nothing.
 */
public final class ErrorIcon implements Function2 {
    public final boolean isError;

    public ErrorIcon(boolean isError) {
        this.isError = isError;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer = (r_2) o;
        int num = (Integer) o1;
        if (!composer.t(num & 1, (num & 3) != 2)) {
            composer.H();
        } else if (this.isError) {
            composer.P(2147034695);
            ha_2.a(d3.d_2.a(com.alvora.tbapp.R.drawable.ic_text_field_error_alert, composer, 6), "Error", null, ((f3_2) composer.Q(i3_2.a)).w, composer, 56, 4);
            composer.J();
        } else {
            // The empty branch still pairs P with J, under a different key.
            composer.P(2133759268);
            composer.J();
        }
        return Unit.a;
    }
}
