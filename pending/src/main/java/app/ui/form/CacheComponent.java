/*
 * b builds a yk.b_2 from two things: the set the container returns for yk.d_2, and one
 * process-wide yk.c_2 created on first use. A static helper runs two s5_2 updater calls in a fixed
 * order. invoke only casts its argument and calls getClass on it.
 */
package app.ui.form;

import androidx.compose.runtime.s5_2;
import androidx.compose.runtime.ComposerImpl;

import java.util.Set;

import oi.y_2;
import oi.z_2;

import x2.g_2$a_2$a;
import x2.g_2$a_2$b;

import z6.r_2;

public final class CacheComponent implements r_2.a_2, oi.e_2 {
    /**
     * Calls s5_2.a with the first composer, value and setter, then s5_2.b with the second composer
     * and setter, in that order.
     */
    public static void applyUpdaters(int value, ComposerImpl composer, g_2$a_2$b firstSetter, ComposerImpl secondComposer, g_2$a_2$a secondSetter) {
        s5_2.a(composer, value, firstSetter);
        s5_2.b(secondComposer, secondSetter);
    }

    @Override
    public Object b(z_2 container) {
        Set versions = container.a(y_2.a(yk.d_2.class));
        yk.c_2 instance = yk.c_2.b;
        // Lazily creates the shared instance under a class lock.
        if (instance == null) {
            synchronized (yk.c_2.class) {
                // Reading yk.c_2.b again inside the lock stops two threads that both saw null from
                // each creating an instance.
                instance = yk.c_2.b;
                if (instance == null) {
                    instance = new yk.c_2();
                    yk.c_2.b = instance;
                }
            }
        }
        return new yk.b_2(versions, instance);
    }

    /**
     * The cast throws ClassCastException if o is not an e7.b_2, and getClass throws
     * NullPointerException if o is null.
     */
    @Override
    public void invoke(Object o) {
        ((e7.b_2) o).getClass();
    }
}
