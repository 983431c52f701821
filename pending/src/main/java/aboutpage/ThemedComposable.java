/*
 * Wraps a call to ThemedScreen.Content as a two-argument Compose lambda, holding the theme and the
 * flag bits that call needs.
 */
package aboutpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import app.ui.shared.ScreenTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedComposable implements Function2 {

    public final ScreenTheme theme;
    public final int flags;

    public ThemedComposable(ScreenTheme screenTheme, int i) {
        theme = screenTheme;
        flags = i;
        }

    @Override
    public final Object invoke(Object composer, Object changed) {
                ((Integer) changed).intValue();
                // The stored flags are passed with bit 0 forced on, so 4 becomes 5 and 5 stays 5.
                ThemedScreen.Content(theme, (Composer) composer, i3_2.b(flags | 1));
                return Unit.INSTANCE;
        }
    }
