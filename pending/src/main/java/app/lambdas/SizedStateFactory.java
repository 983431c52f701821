/*
 * Function0 that creates a new yl_2 from the stored width and height, with true as the third
 * argument, on each call.
 */
package app.lambdas;

import app.lambdas.yl_2;

public final class SizedStateFactory implements kotlin.jvm.functions.Function0 {
    public final int width;
    public final int height;

    public SizedStateFactory(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        return new yl_2(width, height, true);
    }
}
