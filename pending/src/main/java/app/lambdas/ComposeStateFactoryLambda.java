/*
 * Builds a NavigationController from a NavigationState argument, the authentication flag, the
 * cancel and disconnect callbacks and the one-argument callback captured at construction. Each
 * call creates a new controller, and nothing is kept between calls.
 */
package app.lambdas;

public final class ComposeStateFactoryLambda implements kotlin.jvm.functions.Function1 {
    public final boolean authentication;
    public final kotlin.jvm.functions.Function0 cancel;
    public final kotlin.jvm.functions.Function0 disconnect;
    public final kotlin.jvm.functions.Function1 in;

    public ComposeStateFactoryLambda(boolean authentication, kotlin.jvm.functions.Function0 cancel, kotlin.jvm.functions.Function0 disconnect, kotlin.jvm.functions.Function1 in) {
        this.authentication = authentication;
        this.cancel = cancel;
        this.disconnect = disconnect;
        this.in = in;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a NavigationState; anything else throws ClassCastException before a
        // controller is built.
        NavigationState navigationState = (NavigationState) obj;
        // cancel and disconnect are both kotlin.jvm.functions.Function0, so swapping them still compiles.
        return new NavigationController(this.authentication, cancel, disconnect, navigationState, in);
    }
}
