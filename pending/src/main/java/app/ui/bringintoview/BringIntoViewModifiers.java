/*
 * Appends a BringIntoViewElement holding the given requester to a modifier chain and keeps any
 * earlier modifiers.
 */
package app.ui.bringintoview;

import app.ui.modifier.Modifier2;

import app.ui.bringintoview.a_2;

public final class BringIntoViewModifiers {
    public static final Modifier2 withBringIntoView(Modifier2 modifier, a_2 requester) {
        return modifier.then(new BringIntoViewElement(requester));
    }
}
