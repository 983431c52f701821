package app.lambdas;

/**
 * Builds one NavigationController for each NavigationState it is given.
 */
public final class ComposeStateFactoryLambda implements ve0.l_2 {
    public final boolean authentication;
    public final ve0.a_2 cancel;
    public final ve0.a_2 disconnect;
    public final ve0.l_2 in;

    public ComposeStateFactoryLambda(boolean authentication, ve0.a_2 cancel, ve0.a_2 disconnect, ve0.l_2 in) {
        this.authentication = authentication;
        this.cancel = cancel;
        this.disconnect = disconnect;
        this.in = in;
    }

    @Override
    public final Object invoke(Object obj) {
        NavigationState navigationState = (NavigationState) obj;
        // cancel and disconnect are both ve0.a_2, so swapping them still compiles.
        return new NavigationController(this.authentication, cancel, disconnect, navigationState, in);
    }
}
