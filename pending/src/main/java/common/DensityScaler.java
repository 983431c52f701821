/*
 * Scales a dp value to pixels by the host's current density, so density 2.5 turns 16 into 40.
 */
package common;

public final class DensityScaler {
    public final DensityHost host;

    public DensityScaler(DensityHost densityHost) {
        this.host = densityHost;
    }

    public final float dpToPx(float value) {
        return host.density.getDensity() * value;
    }
}
