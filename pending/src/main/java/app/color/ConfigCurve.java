package app.color;

import com.google.android.gms.tasks.TaskCompletionSource;

import handlers.ResultHandler;

import ranges.RangeUtils;

/**
 * Applies the spec's input curve and limits the result to the spec's min and
 * max; as a result handler it completes a task with the accepted value.
 */
public final class ConfigCurve implements CurveFunction, ResultHandler {
    /**
     * The type depends on the role: apply casts it to ColorSpaceSpec and accept casts it to
     * TaskCompletionSource. Any other use throws ClassCastException.
     */
    public final Object config;

    public ConfigCurve(Object config) {
        this.config = config;
    }

    @Override
    public double apply(double x) {
        // The clamp runs after the input curve, so out-of-range curve output is pulled back to min
        // or max.
        return RangeUtils.clamp(((ColorSpaceSpec) config).inputCurve.apply(x), ((ColorSpaceSpec) config).min, ((ColorSpaceSpec) config).max);
    }

    @Override
    public void accept(Object token) {
        ((TaskCompletionSource) config).setResult(token);
    }
}
