package app.compose.lambdas;

import app.compose.lambdas.o2_2;
import app.compose.lambdas.u1_2;
import app.compose.lambdas.y1_2;
import androidx.compose.runtime.r_2;
import ve0.q_2;

/**
 * Returns a remembered y1_2 built around o2_2.a. The provider field is never read here.
 */
public final class RememberModifierLambda implements q_2 {
    public final u1_2 scope;
    public final e0.l_2 provider;

    public RememberModifierLambda(u1_2 scope, e0.l_2 provider) {
        this.scope = scope;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        x1.j_2 modifier = (x1.j_2) obj;
        r_2 composer = (r_2) obj2;
        ((Integer) obj3).getClass();
        composer.P(-353972293);
        // Throws NullPointerException if scope is null. The value itself is not used.
        this.scope.getClass();
        composer.P(1257603829);
        composer.J();
        o2_2 defaultInstance = o2_2.a;
        // Reuse the remembered instance unless it is missing or the key changed
        boolean changed = composer.O(defaultInstance);
        Object handler = composer.B();
        if (changed || handler == r_2.a_2.a) {
            handler = new y1_2(defaultInstance);
            // The new instance is handed back to the composer so later calls find it through B.
            composer.u(handler);
        }
        y1_2 result = (y1_2) handler;
        composer.J();
        return result;
    }
}
