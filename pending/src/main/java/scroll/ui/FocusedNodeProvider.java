/*
 * Supplies a value by kind. Kind 0 returns the focus rectangle for the captured node, or null.
 * Other kinds delegate to a static helper of the search activity.
 */
package scroll.ui;

import scroll.ui.r2_2;

import c2.k0_2;
import c2.l0_2;
import c2.m0_2;

import d2.e_2;

import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;

import kotlin.jvm.functions.Function0;

public final class FocusedNodeProvider implements Function0 {
    /**
     * Holds the scroll node for kind 0 and the activity for any other kind.
     */
    public final Object $addressesListViewModel;
    public final int kind;

    public FocusedNodeProvider(Object obj, int i) {
        this.kind = i;
        this.$addressesListViewModel = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                l0_2 modifierNode = ((r2_2) this.$addressesListViewModel).a0_3;
                // The result is null when the node is detached, when the focus state's b() is
                // false, or when the owner has no active focus node.
                boolean isAttached = modifierNode.j().y_3;
                e_2 rect = null;
                if (isAttached) {
                    k0_2 focusState = modifierNode.N();
                    if (focusState.b()) {
                        // When a() holds, the node gives its own rectangle with a null argument.
                        // Otherwise the owner's current focus node computes its rectangle from a
                        // value derived from this node.
                        if (focusState.a()) {
                            rect = ((m0_2) modifierNode).g2(null);
                        } else {
                            m0_2 activeFocusNode = x2.k.g(modifierNode).getFocusOwner().e();
                            if (activeFocusNode != null) {
                                rect = activeFocusNode.g2(x2.k.e(modifierNode));
                            }
                        }
                    }
                }
                return rect;
            default:
                return IntercomArticleSearchActivity.u((IntercomArticleSearchActivity) this.$addressesListViewModel);
        }
    }
}
