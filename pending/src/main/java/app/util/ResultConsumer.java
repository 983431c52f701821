/*
 * Passes each font result to a FontResultDispatcher, replacing only a null one.
 */
package app.util;

import util.a_2;

public final class ResultConsumer implements a_2 {
    public final FontResultDispatcher dispatcher;

    public ResultConsumer(final FontResultDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void accept(final Object o) {
        final FontLoader.Result result = (FontLoader.Result) o;
        FontLoader.Result b = result;
        // A null result is replaced by new FontLoader.Result(-3), so the dispatcher never reads a
        // field of null.
        if (result == null) {
            b = new FontLoader.Result(-3);
        }
        this.dispatcher.dispatch(b);
    }
}
